package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.viewmodel.factory.OnboardingRoleBinder;
import db.RoleSelectionBinding;
import binding.LayoutBinding;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.RoleToggle;

/**
 * View binding of fragment_onboarding_role: the onboarding's role page, with its three role toggles and the next button (next_button).
 */
public final class FragmentOnboardingRoleBinding implements LayoutBinding {
  private final ScrollView rootView;

  public final Roles roles;

  public final EventButton submit;

  private FragmentOnboardingRoleBinding(ScrollView rootView, Roles roles, EventButton submit) {
    this.rootView = rootView;
    this.roles = roles;
    this.submit = submit;
  }

  /** The root view of the layout. */
  public ScrollView getRoot() {
    return rootView;
  }

  /** The included role options: the participant, volunteer and author toggles. */
  public static final class Roles implements LayoutBinding {
    private final LinearLayout rootView;

    public final RoleToggle first;

    public final RoleToggle second;

    public final RoleToggle third;

    private Roles(LinearLayout rootView, RoleToggle first, RoleToggle second, RoleToggle third) {
      this.rootView = rootView;
      this.first = first;
      this.second = second;
      this.third = third;
    }

    public LinearLayout getRoot() {
      return rootView;
    }
  }

  /** The form that the first-commit OnboardingRoleBinder builds: the role options come as a RoleSelectionBinding. */
  public FragmentOnboardingRoleBinding(ScrollView rootView, ConstraintLayout clRoleParticipant, EventButton nextButton, RoleSelectionBinding roles) {
    this(rootView, new Roles((LinearLayout) roles.rootView, (RoleToggle) roles.primaryAction, (RoleToggle) roles.secondaryLabel, (RoleToggle) roles.extraView), nextButton);
  }

  /** Binds the views of an inflated fragment_onboarding_role through the first-commit OnboardingRoleBinder. */
  public static FragmentOnboardingRoleBinding bind(View rootView) {
    return OnboardingRoleBinder.INSTANCE.invoke(rootView);
  }
}
