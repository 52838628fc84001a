package databinding;

import android.view.View;
import android.widget.LinearLayout;
import binding.LayoutBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_profile_setup_gps: the setup page that asks for location, with its enable button.
 */
public final class FragmentProfileSetupGpsBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final MaterialButton buttonEnableGps;

  private FragmentProfileSetupGpsBinding(LinearLayout rootView, MaterialButton buttonEnableGps) {
    this.rootView = rootView;
    this.buttonEnableGps = buttonEnableGps;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_profile_setup_gps; throws if one of them is missing. */
  public static FragmentProfileSetupGpsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_enable_gps;
      MaterialButton buttonEnableGps = rootView.findViewById(id);
      if (buttonEnableGps == null) break missingId;
      return new FragmentProfileSetupGpsBinding((LinearLayout) rootView, buttonEnableGps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
