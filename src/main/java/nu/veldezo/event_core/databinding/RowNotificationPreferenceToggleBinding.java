/*
 * Gives a notification preference row typed access to its icon, text, switch and divider. bind
 * searches the inflated row for the four ids in a fixed order and stops at the first one that is
 * absent, putting that id's resource name in the exception. When all four are found, the row
 * itself is cast to ConstraintLayout and stored as root beside them.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.LayoutBinding;
import com.google.android.material.materialswitch.MaterialSwitch;
import nu.veldezo.event_core.R;

/**
 * View binding of row_notification_preference_toggle: one notification preference row, with its
 * icon, its text, its switch and the divider under it.
 */
public final class RowNotificationPreferenceToggleBinding implements LayoutBinding {
  public final ConstraintLayout root;

  public final ImageView notificationIcon;

  public final TextView notificationText;

  public final MaterialSwitch notificationToggle;

  public final View notificationDivider;

  private RowNotificationPreferenceToggleBinding(ConstraintLayout root, ImageView notificationIcon,
      TextView notificationText, MaterialSwitch notificationToggle, View notificationDivider) {
    this.root = root;
    this.notificationIcon = notificationIcon;
    this.notificationText = notificationText;
    this.notificationToggle = notificationToggle;
    this.notificationDivider = notificationDivider;
  }

  /** Binds the views of an inflated row_notification_preference_toggle; throws if one is missing. */
  public static RowNotificationPreferenceToggleBinding bind(View rootView) {
    // Starts on the icon's id because the first lookup reads id as it is, while each later lookup
    // reassigns id just before searching.
    int id = R.id.notification_icon;
    missingId: {
      ImageView notificationIcon = rootView.findViewById(id);
      if (notificationIcon == null) break missingId;
      id = R.id.notification_text;
      TextView notificationText = rootView.findViewById(id);
      if (notificationText == null) break missingId;
      id = R.id.notification_toggle;
      MaterialSwitch notificationToggle = rootView.findViewById(id);
      if (notificationToggle == null) break missingId;
      id = R.id.notification_divider;
      // The divider is typed as a plain View, so a view of any class under that id passes; apart
      // from the root, the other three lookups ask for a specific view class.
      View notificationDivider = rootView.findViewById(id);
      if (notificationDivider == null) break missingId;
      return new RowNotificationPreferenceToggleBinding((ConstraintLayout) rootView, notificationIcon,
          notificationText, notificationToggle, notificationDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
