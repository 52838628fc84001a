/*
 * Returns the activity's view model factory, store or creation extras by kind: 0 and 3 give the
 * factory, 1 and 4 the store, and all others the extras.
 */
package app.startup

import nu.veldezo.event_core.feature.main.MainActivity

internal class MainActivityViewModelSupplier(
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelCreationExtras
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
