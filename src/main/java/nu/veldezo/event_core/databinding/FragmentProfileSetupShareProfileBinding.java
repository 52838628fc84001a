/*
 * Holds the views of the share-profile setup step as typed fields. bind checks for the title,
 * summary, container, revoke and continue views in that order and throws for the first one absent.
 * Only then does it build the instance through the private constructor, and getRoot hands back the
 * root it was given.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import binding.LayoutBinding;
import nu.veldezo.event_core.R;

/** View binding of fragment_profile_setup_share_profile: the setup's share step, its texts and buttons. */
public final class FragmentProfileSetupShareProfileBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final TextView title;

  public final TextView summary;

  public final View iCanStartContainer;

  /**
   * Both buttons are typed TextView, so any Button subclass in the layout fits these fields.
   */
  public final TextView revokeBtn;

  public final TextView continueBtn;

  private FragmentProfileSetupShareProfileBinding(LinearLayout rootView, TextView title, TextView summary,
      View iCanStartContainer, TextView revokeBtn, TextView continueBtn) {
    this.rootView = rootView;
    this.title = title;
    this.summary = summary;
    this.iCanStartContainer = iCanStartContainer;
    this.revokeBtn = revokeBtn;
    this.continueBtn = continueBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_profile_setup_share_profile; throws if one of them is missing. */
  public static FragmentProfileSetupShareProfileBinding bind(View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the failing
    // id, which the throw resolves to a name.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) break missingId;
      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) break missingId;
      id = R.id.i_can_start_container;
      View iCanStartContainer = rootView.findViewById(id);
      if (iCanStartContainer == null) break missingId;
      id = R.id.revoke_btn;
      TextView revokeBtn = rootView.findViewById(id);
      if (revokeBtn == null) break missingId;
      id = R.id.continue_btn;
      TextView continueBtn = rootView.findViewById(id);
      if (continueBtn == null) break missingId;
      // The cast to LinearLayout fails with a ClassCastException if the inflated root is of
      // another type.
      return new FragmentProfileSetupShareProfileBinding((LinearLayout) rootView, title, summary, iCanStartContainer, revokeBtn, continueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
