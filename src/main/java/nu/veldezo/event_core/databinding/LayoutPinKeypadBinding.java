package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import binding.LayoutBinding;
import nu.veldezo.event_core.R;

/**
 * View binding of layout_pin_keypad: the digit grid (its keys tagged digit0 to digit9) with the
 * keys that remove the last digit (clear) and all of them (delete).
 */
public final class LayoutPinKeypadBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final GridLayout grid;

  public final View clear;

  public final View delete;

  private LayoutPinKeypadBinding(LinearLayout rootView, GridLayout grid, View clear, View delete) {
    this.rootView = rootView;
    this.grid = grid;
    this.clear = clear;
    this.delete = delete;
  }

  /** The root view of the layout. */
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views of an inflated layout_pin_keypad; throws if one of them is missing. */
  public static LayoutPinKeypadBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.grid;
      GridLayout grid = rootView.findViewById(id);
      if (grid == null) break missingId;
      id = R.id.clear;
      View clear = rootView.findViewById(id);
      if (clear == null) break missingId;
      id = R.id.delete;
      View delete = rootView.findViewById(id);
      if (delete == null) break missingId;
      return new LayoutPinKeypadBinding((LinearLayout) rootView, grid, clear, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
