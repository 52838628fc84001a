/*
 * Holds an ItemBinding and passes its rootView to the y0_2 constructor as this holder's view.
 */
package renratec;

import I2.y0_2;

import databinding.ItemBinding;

public final class SimpleViewHolder extends y0_2 {

    public final ItemBinding binding;

    public SimpleViewHolder(ItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
