/*
 * Wraps an inflated notification setup layout in typed fields. The static bind looks up its five
 * child views by id in a fixed order, stops at the first one not found and throws with that view's
 * name. Otherwise it wraps the two toggle rows and the notifications block in their own bindings
 * and passes everything to the private constructor.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import binding.LayoutBinding;
import com.google.android.material.button.MaterialButton;
import db.ContentBinding;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_profile_setup_notifications: the notification step of the profile
 * setup, with its step label, the general and live-tracking preference rows, the block of
 * notification switches bound from saved settings and the continue button.
 */
public final class FragmentProfileSetupNotificationsBinding implements LayoutBinding {
  public final LinearLayout root;

  public final TextView stepText;

  public final RowNotificationPreferenceToggleBinding generalToggle;

  public final RowNotificationPreferenceToggleBinding liveTrackingToggle;

  public final ContentBinding notifications;

  public final MaterialButton continueBtn;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentProfileSetupNotificationsBinding(LinearLayout root, TextView stepText,
      RowNotificationPreferenceToggleBinding generalToggle,
      RowNotificationPreferenceToggleBinding liveTrackingToggle, ContentBinding notifications,
      MaterialButton continueBtn) {
    this.root = root;
    this.stepText = stepText;
    this.generalToggle = generalToggle;
    this.liveTrackingToggle = liveTrackingToggle;
    this.notifications = notifications;
    this.continueBtn = continueBtn;
  }

  /** Binds the views of an inflated fragment_profile_setup_notifications; throws if one is missing. */
  public static FragmentProfileSetupNotificationsBinding bind(View rootView) {
    // id always holds the id being looked up, so a null lookup leaves the failing id for the throw
    // below; if general_toggle is absent, id is R.id.general_toggle when the block is left.
    int id = R.id.step_text;
    // Every break leaves this labelled block and skips the return, falling through to the throw;
    // only the path where all five lookups succeed returns.
    missingId: {
      TextView stepText = rootView.findViewById(id);
      if (stepText == null) break missingId;
      id = R.id.general_toggle;
      // The rows and the notifications block are kept as plain Views and wrapped only after all
      // lookups pass, so no nested bind runs on a half-checked layout.
      View generalToggle = rootView.findViewById(id);
      if (generalToggle == null) break missingId;
      id = R.id.live_tracking_toggle;
      View liveTrackingToggle = rootView.findViewById(id);
      if (liveTrackingToggle == null) break missingId;
      id = R.id.notifications;
      View notifications = rootView.findViewById(id);
      if (notifications == null) break missingId;
      id = R.id.continue_btn;
      MaterialButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) break missingId;
      // A root of another type fails here with a ClassCastException, not the missing-view error.
      return new FragmentProfileSetupNotificationsBinding((LinearLayout) rootView, stepText,
          RowNotificationPreferenceToggleBinding.bind(generalToggle),
          RowNotificationPreferenceToggleBinding.bind(liveTrackingToggle),
          ContentBinding.bind(notifications), continueBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
