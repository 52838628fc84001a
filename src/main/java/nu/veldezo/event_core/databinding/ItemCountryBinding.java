package nu.veldezo.event_core.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ItemBinding;

/**
 * View binding of item_country: a country's flag, its name and how many events it has.
 */
public final class ItemCountryBinding extends ItemBinding {
  public ItemCountryBinding(ConstraintLayout rootView, TextView races, ImageView flag, TextView title,
      int variant) {
    super(rootView, races, flag, title, variant);
  }
}
