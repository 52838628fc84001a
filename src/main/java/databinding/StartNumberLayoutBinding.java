package databinding;

import android.view.View;
import android.widget.ImageView;
import binding.LayoutBinding;
import nu.veldezo.event_core.R;

/** View binding of the start number sheet's input block: the number field and its status icon and text. */
public final class StartNumberLayoutBinding implements LayoutBinding {
  private final View rootView;

  public final View editText;

  public final ImageView statusIcon;

  public final View statusText;

  private StartNumberLayoutBinding(View rootView, View editText, ImageView statusIcon, View statusText) {
    this.rootView = rootView;
    this.editText = editText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  public View getRoot() {
    return rootView;
  }

  /** Binds the input block [rootView]; throws if one of its views is missing. */
  public static StartNumberLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_input_edit_text;
      View editText = rootView.findViewById(id);
      if (editText == null) break missingId;
      id = R.id.status_icon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) break missingId;
      id = R.id.status_text;
      View statusText = rootView.findViewById(id);
      if (statusText == null) break missingId;
      return new StartNumberLayoutBinding(rootView, editText, statusIcon, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
