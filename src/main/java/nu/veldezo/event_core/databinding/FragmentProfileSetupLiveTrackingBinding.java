package nu.veldezo.event_core.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.LayoutBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of fragment_profile_setup_live_tracking: the last setup page, as the first-commit
 * app.dispatch2.ProfileSetupLiveTrackingBindingFactory builds it (a ScrollView root, the action
 * container and the enable button), with the page's options list and done button looked up in it.
 */
public final class FragmentProfileSetupLiveTrackingBinding implements LayoutBinding {
  private final ScrollView rootView;

  public final ConstraintLayout actionContainer;

  public final EventButton enableLiveTracking;

  public final ScrollView scrollView;

  public final LinearLayout optionsList;

  public final MaterialButton buttonDone;

  public FragmentProfileSetupLiveTrackingBinding(ScrollView rootView, ConstraintLayout actionContainer,
      EventButton enableLiveTracking, ScrollView scrollView) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.enableLiveTracking = enableLiveTracking;
    this.scrollView = scrollView;
    this.optionsList = rootView.findViewById(R.id.options_list);
    this.buttonDone = rootView.findViewById(R.id.button_done);
  }

  /** The root view of the layout. */
  public ScrollView getRoot() {
    return rootView;
  }
}
