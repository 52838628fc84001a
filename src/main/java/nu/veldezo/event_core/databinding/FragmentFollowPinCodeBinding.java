package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import binding.LayoutBinding;
import nu.veldezo.event_core.R;

/**
 * View binding of fragment_follow_pin_code: the screen where the user types the pin code of a
 * participant to follow, with its back button, the digits typed, the message of a wrong pin, the
 * keypad and the progress shown while the pin is checked.
 */
public final class FragmentFollowPinCodeBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final View back;

  public final TextView code;

  public final TextView message;

  public final LayoutPinKeypadBinding keypad;

  public final ProgressBar progress;

  private FragmentFollowPinCodeBinding(LinearLayout rootView, View back, TextView code,
      TextView message, LayoutPinKeypadBinding keypad, ProgressBar progress) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.message = message;
    this.keypad = keypad;
    this.progress = progress;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated fragment_follow_pin_code; throws if one of them is missing. */
  public static FragmentFollowPinCodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      View back = rootView.findViewById(id);
      if (back == null) break missingId;
      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) break missingId;
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) break missingId;
      id = R.id.keypad;
      View keypadView = rootView.findViewById(id);
      if (keypadView == null) break missingId;
      LayoutPinKeypadBinding keypad = LayoutPinKeypadBinding.bind(keypadView);
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) break missingId;
      return new FragmentFollowPinCodeBinding((LinearLayout) rootView, back, code, message, keypad, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
