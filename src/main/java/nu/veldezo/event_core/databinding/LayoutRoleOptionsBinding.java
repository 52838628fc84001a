package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import binding.LayoutBinding;
import nu.veldezo.event_core.R;
import nu.veldezo.event_core.components.RoleToggle;

/**
 * View binding of layout_role_options: the role choices of the profile setup: participant, spectator and indispensable.
 */
public final class LayoutRoleOptionsBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final RoleToggle roleParticipant;

  public final RoleToggle roleSpectator;

  public final RoleToggle roleIndispensable;

  private LayoutRoleOptionsBinding(LinearLayout rootView, RoleToggle roleParticipant, RoleToggle roleSpectator, RoleToggle roleIndispensable) {
    this.rootView = rootView;
    this.roleParticipant = roleParticipant;
    this.roleSpectator = roleSpectator;
    this.roleIndispensable = roleIndispensable;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated layout_role_options; throws if one of them is missing. */
  public static LayoutRoleOptionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.role_participant;
      RoleToggle roleParticipant = rootView.findViewById(id);
      if (roleParticipant == null) break missingId;
      id = R.id.role_spectator;
      RoleToggle roleSpectator = rootView.findViewById(id);
      if (roleSpectator == null) break missingId;
      id = R.id.role_indispensable;
      RoleToggle roleIndispensable = rootView.findViewById(id);
      if (roleIndispensable == null) break missingId;
      return new LayoutRoleOptionsBinding((LinearLayout) rootView, roleParticipant, roleSpectator, roleIndispensable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
