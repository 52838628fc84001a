package nu.veldezo.event_core.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.SheetBinding;

/**
 * View binding of item_continent: a continent's name and its expand/collapse icon.
 */
public final class ItemContinentBinding extends SheetBinding {
  public ItemContinentBinding(ConstraintLayout rootView, TextView name, ImageView icon) {
    super(rootView, name, icon);
  }
}
