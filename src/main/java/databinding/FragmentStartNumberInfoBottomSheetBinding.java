/*
 * Holds the start number info sheet's container and info text. The constructor is private, so the
 * static bind is the only way to build one: it looks up both views under an inflated root, or
 * throws naming the first id it could not find.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import binding.LayoutBinding;
import nu.veldezo.event_core.R;

/** View binding of fragment_start_number_info_bottom_sheet: the sheet's container and its info text. */
public final class FragmentStartNumberInfoBottomSheetBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final TextView infoText;

  private FragmentStartNumberInfoBottomSheetBinding(LinearLayout rootView, LinearLayout container, TextView infoText) {
    this.rootView = rootView;
    this.container = container;
    this.infoText = infoText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_start_number_info_bottom_sheet; throws if one of them is missing. */
  public static FragmentStartNumberInfoBottomSheetBinding bind(View rootView) {
    // id holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    // A break out of this labelled block skips the return and reaches the throw.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) break missingId;
      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) break missingId;
      return new FragmentStartNumberInfoBottomSheetBinding((LinearLayout) rootView, container, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
