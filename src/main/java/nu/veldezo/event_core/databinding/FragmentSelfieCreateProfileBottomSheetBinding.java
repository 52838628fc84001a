package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import binding.LayoutBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_selfie_create_profile_bottom_sheet: the sheet that offers to create a profile for selfies: its animated container, the description with links and the confirm button.
 */
public final class FragmentSelfieCreateProfileBottomSheetBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final TextView tvDescription;

  public final MaterialButton btnConfirm;

  private FragmentSelfieCreateProfileBottomSheetBinding(LinearLayout rootView, LinearLayout container, TextView tvDescription, MaterialButton btnConfirm) {
    this.rootView = rootView;
    this.container = container;
    this.tvDescription = tvDescription;
    this.btnConfirm = btnConfirm;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_selfie_create_profile_bottom_sheet; throws if one of them is missing. */
  public static FragmentSelfieCreateProfileBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) break missingId;
      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) break missingId;
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) break missingId;
      return new FragmentSelfieCreateProfileBottomSheetBinding((LinearLayout) rootView, container, tvDescription, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
