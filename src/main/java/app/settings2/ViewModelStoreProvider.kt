/*
 * On each call, returns either the ViewModelStore or the CreationExtras of a lazily provided
 * ViewModelStoreOwner, chosen by the kind fixed at construction. These are two of the inputs a
 * ViewModelProvider takes besides a factory. Extras come from the owner's defaults when it
 * implements HasDefaultViewModelProviderFactory, and are CreationExtras.Empty otherwise. The class
 * holds no state beyond the owner and the kind, so instances with different kinds can share one
 * Lazy owner.
 */
package app.settings2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even kinds supply the owner's ViewModelStore, odd kinds its default CreationExtras
class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) : Function0<Any> {
    /**
     * Each branch reads owner.value; the Lazy computes the owner on first access and returns that
     * same object afterwards, so every call sees one owner.
     */
    override fun invoke(): Any {
        return when (kind) {
            // The store is fetched from the owner on every call and never cached here.
            0 -> this.owner.value.viewModelStore
            1 -> {
                val value = this.owner.value;
                // The type check works as a safe cast: an owner without a default factory yields
                // null, which the next step maps to the empty extras.
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    // value is smart-cast here, so factory has the interface type and its property
                    // needs no further cast.
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    // CreationExtras.Empty holds no entries, so any key looked up in it returns
                    // null.
                    CreationExtras.Empty;
                };
            }
            // Kind 2 behaves exactly like kind 0, as does each even kind up to 28.
            2 -> this.owner.value.viewModelStore;
            3 -> {
                val value = this.owner.value;
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty;
                };
            }
            4 -> this.owner.value.viewModelStore;
            // Kind 5, like every odd kind, repeats kind 1 step for step; changing how extras are
            // chosen means changing each copy, including the else branch.
            5 -> {
                val value = this.owner.value;
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty;
                };
            }
            // Worked case: kind 6 matches this exact value and returns the store.
            6 -> this.owner.value.viewModelStore;
            7 -> {
                val value = this.owner.value;
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty;
                };
            }
            8 -> this.owner.value.viewModelStore;
            9 -> {
                val value = this.owner.value;
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty;
                };
            }
            10 -> this.owner.value.viewModelStore;
            11 -> {
                val value = this.owner.value;
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty;
                };
            }
            12 -> this.owner.value.viewModelStore;
            // Worked case: kind 13 with a ComponentActivity owner, which implements
            // HasDefaultViewModelProviderFactory, returns that activity's default extras rather
            // than Empty.
            13 -> {
                val value = this.owner.value;
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty;
                };
            }
            14 -> this.owner.value.viewModelStore;
            15 -> {
                val value = this.owner.value;
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty;
                };
            }
            16 -> this.owner.value.viewModelStore;
            17 -> {
                val value = this.owner.value;
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty;
                };
            }
            18 -> this.owner.value.viewModelStore;
            19 -> {
                val value = this.owner.value;
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty;
                };
            }
            20 -> this.owner.value.viewModelStore;
            21 -> {
                val value = this.owner.value;
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty;
                };
            }
            22 -> this.owner.value.viewModelStore;
            23 -> {
                val value = this.owner.value;
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty;
                };
            }
            24 -> this.owner.value.viewModelStore;
            25 -> {
                val value = this.owner.value;
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty;
                };
            }
            26 -> this.owner.value.viewModelStore;
            27 -> {
                val value = this.owner.value;
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty;
                };
            }
            // 28 is the highest kind that returns the store.
            28 -> this.owner.value.viewModelStore;
            else -> {
                // Matching is by exact value, not parity, so 29, 30 and any negative kind all land
                // here and get extras, never a ViewModelStore.
                val value = this.owner.value;
                val factory = if (value is HasDefaultViewModelProviderFactory) {
                    value
                } else {
                    null
                };
                if (factory != null) {
                    factory.defaultViewModelCreationExtras
                } else {
                    // As in the odd branches, an owner without a default factory gets the empty
                    // extras.
                    CreationExtras.Empty;
                };
            }
        }
    }

}
