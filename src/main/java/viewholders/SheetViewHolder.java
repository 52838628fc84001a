/*
 * Holds a SheetBinding, gives its rootView to y0_2, and registers the CountryClickListener through
 * SportUiUtils.setViewClickListener before the constructor returns.
 */
package viewholders;

import I2.y0_2;

import app.countrylist.CountryClickListener;
import app.util2.SportUiUtils;
import databinding.SheetBinding;

public final class SheetViewHolder extends y0_2 {
    public final SheetBinding binding;

    public SheetViewHolder(SheetBinding binding, CountryClickListener listener) {
        super(binding.rootView);
        this.binding = binding;
        SportUiUtils.setViewClickListener(this, listener);
    }

}
