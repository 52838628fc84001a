// Stand-in for AndroidX Hilt Navigation's hiltNavGraphViewModels (androidx.hilt:hilt-navigation-fragment,
// served only from Google's repository, which this build does not reach): a view model scoped to a
// navigation graph on the back stack, built by the fragment's Hilt view model factory.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

/**
 * The view model of class [VM] kept by the back stack entry of the graph [navGraphId], so every
 * destination of that graph shares one instance; it is created by the fragment's default (Hilt)
 * factory with the entry's saved state.
 */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory },
    )
}
