package databinding;

import android.view.View;
import android.widget.LinearLayout;
import binding.LayoutBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_profile_setup_live_tracking: the last setup page, with its list of live tracking options and the done button.
 */
public final class FragmentProfileSetupLiveTrackingBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final LinearLayout optionsList;

  public final MaterialButton buttonDone;

  private FragmentProfileSetupLiveTrackingBinding(LinearLayout rootView, LinearLayout optionsList, MaterialButton buttonDone) {
    this.rootView = rootView;
    this.optionsList = optionsList;
    this.buttonDone = buttonDone;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_profile_setup_live_tracking; throws if one of them is missing. */
  public static FragmentProfileSetupLiveTrackingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.options_list;
      LinearLayout optionsList = rootView.findViewById(id);
      if (optionsList == null) break missingId;
      id = R.id.button_done;
      MaterialButton buttonDone = rootView.findViewById(id);
      if (buttonDone == null) break missingId;
      return new FragmentProfileSetupLiveTrackingBinding((LinearLayout) rootView, optionsList, buttonDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
