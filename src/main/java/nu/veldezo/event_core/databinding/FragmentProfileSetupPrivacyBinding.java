package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import binding.LayoutBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_profile_setup_privacy: the privacy setup page, with the button that opens the privacy statement and, in its action bar, the continue button.
 */
public final class FragmentProfileSetupPrivacyBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final MaterialButton getLinkBtn;

  public final LinearLayout actionLayout;

  public final MaterialButton continueBtn;

  private FragmentProfileSetupPrivacyBinding(LinearLayout rootView, MaterialButton getLinkBtn, LinearLayout actionLayout, MaterialButton continueBtn) {
    this.rootView = rootView;
    this.getLinkBtn = getLinkBtn;
    this.actionLayout = actionLayout;
    this.continueBtn = continueBtn;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_profile_setup_privacy; throws if one of them is missing. */
  public static FragmentProfileSetupPrivacyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.get_link_btn;
      MaterialButton getLinkBtn = rootView.findViewById(id);
      if (getLinkBtn == null) break missingId;
      id = R.id.action_layout;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) break missingId;
      id = R.id.continue_btn;
      MaterialButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) break missingId;
      return new FragmentProfileSetupPrivacyBinding((LinearLayout) rootView, getLinkBtn, actionLayout, continueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
