package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.LayoutBinding;
import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of fragment_onboarding_create_profile: the onboarding page that asks for a profile, a ScrollView with the bar holding its continue button.
 */
public final class FragmentOnboardingCreateProfileBinding implements LayoutBinding {
  private final ScrollView rootView;
  public final ConstraintLayout buttonBar;
  public final EventButton btnContinue;
  public final ScrollView scrollView;

  public FragmentOnboardingCreateProfileBinding(ScrollView rootView, ConstraintLayout buttonBar, EventButton btnContinue, ScrollView scrollView) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.btnContinue = btnContinue;
    this.scrollView = scrollView;
  }

  /** The root view of the layout. */
  public ScrollView getRoot() {
    return rootView;
  }

  /** profile: binds through the first-commit binder, which throws if one of the views is missing. */
  public static FragmentOnboardingCreateProfileBinding bind(View rootView) {
    return app.screens.OnboardingCreateProfileBinder.INSTANCE.invoke(rootView);
  }
}
