package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import binding.LayoutBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_onboarding_create_profile: the onboarding page that asks for a profile: the bar holding its continue button.
 */
public final class FragmentOnboardingCreateProfileBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final LinearLayout buttonBar;

  public final MaterialButton btnContinue;

  private FragmentOnboardingCreateProfileBinding(LinearLayout rootView, LinearLayout buttonBar, MaterialButton btnContinue) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.btnContinue = btnContinue;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_onboarding_create_profile; throws if one of them is missing. */
  public static FragmentOnboardingCreateProfileBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_bar;
      LinearLayout buttonBar = rootView.findViewById(id);
      if (buttonBar == null) break missingId;
      id = R.id.btn_continue;
      MaterialButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) break missingId;
      return new FragmentOnboardingCreateProfileBinding((LinearLayout) rootView, buttonBar, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
