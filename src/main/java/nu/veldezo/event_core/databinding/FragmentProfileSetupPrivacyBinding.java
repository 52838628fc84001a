package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import nu.veldezo.event_core.components.EventButton;
import binding.LayoutBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_profile_setup_privacy: the privacy setup page, with the button that opens the privacy statement and, in its action bar, the continue button.
 */
public final class FragmentProfileSetupPrivacyBinding implements LayoutBinding {
  private final android.view.ViewGroup rootView;

  /** The views the first-commit factory (app.dispatch2.ProfileSetupPrivacyBindingFactory) binds; null when bound by {@link #bind}. */
  public final ConstraintLayout actionContainer;

  public final EventButton enablePrivacy;

  public final EventButton maybeLater;

  public final ScrollView scrollView;

  public final MaterialButton getLinkBtn;

  public final LinearLayout actionLayout;

  public final MaterialButton continueBtn;

  private FragmentProfileSetupPrivacyBinding(android.view.ViewGroup rootView, MaterialButton getLinkBtn, LinearLayout actionLayout, MaterialButton continueBtn) {
    this.rootView = rootView;
    this.getLinkBtn = getLinkBtn;
    this.actionLayout = actionLayout;
    this.continueBtn = continueBtn;
    this.actionContainer = null;
    this.enablePrivacy = null;
    this.maybeLater = null;
    this.scrollView = null;
  }

  /** The ScrollView-rooted page as the factory finds it; the page's own buttons are looked up in it. */
  public FragmentProfileSetupPrivacyBinding(ScrollView rootView, ConstraintLayout actionContainer,
      EventButton enablePrivacy, EventButton maybeLater, ScrollView scrollView) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.enablePrivacy = enablePrivacy;
    this.maybeLater = maybeLater;
    this.scrollView = scrollView;
    this.getLinkBtn = rootView.findViewById(R.id.get_link_btn);
    this.actionLayout = rootView.findViewById(R.id.action_layout);
    this.continueBtn = rootView.findViewById(R.id.continue_btn);
  }

  /** The root view of the layout. */
  public android.view.ViewGroup getRoot() {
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
      return new FragmentProfileSetupPrivacyBinding((android.view.ViewGroup) rootView, getLinkBtn, actionLayout, continueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
