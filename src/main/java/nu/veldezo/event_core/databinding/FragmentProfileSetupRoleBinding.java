package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import binding.LayoutBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_profile_setup_role: the setup page where the user picks a role, with its continue button.
 */
public final class FragmentProfileSetupRoleBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final LayoutRoleOptionsBinding options;

  public final MaterialButton continueBtn;

  private FragmentProfileSetupRoleBinding(LinearLayout rootView, LayoutRoleOptionsBinding options, MaterialButton continueBtn) {
    this.rootView = rootView;
    this.options = options;
    this.continueBtn = continueBtn;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_profile_setup_role; throws if one of them is missing. */
  public static FragmentProfileSetupRoleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.options;
      View optionsView = rootView.findViewById(id);
      if (optionsView == null) break missingId;
      LayoutRoleOptionsBinding options = LayoutRoleOptionsBinding.bind(optionsView);
      id = R.id.continue_btn;
      MaterialButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) break missingId;
      return new FragmentProfileSetupRoleBinding((LinearLayout) rootView, options, continueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
