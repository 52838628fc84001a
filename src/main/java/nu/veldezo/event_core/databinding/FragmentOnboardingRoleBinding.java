package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import binding.LayoutBinding;
import nu.veldezo.event_core.R;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.RoleToggle;

/**
 * View binding of fragment_onboarding_role: the onboarding's role page, with its three role toggles and the submit button.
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

  /** Binds the views of an inflated fragment_onboarding_role; throws if one of them is missing. */
  public static FragmentOnboardingRoleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.roles;
      LinearLayout roles = rootView.findViewById(id);
      if (roles == null) break missingId;
      id = R.id.role_participant;
      RoleToggle first = roles.findViewById(id);
      if (first == null) break missingId;
      id = R.id.role_spectator;
      RoleToggle second = roles.findViewById(id);
      if (second == null) break missingId;
      id = R.id.role_indispensable;
      RoleToggle third = roles.findViewById(id);
      if (third == null) break missingId;
      id = R.id.submit;
      EventButton submit = rootView.findViewById(id);
      if (submit == null) break missingId;
      return new FragmentOnboardingRoleBinding((ScrollView) rootView, new Roles(roles, first, second, third), submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
