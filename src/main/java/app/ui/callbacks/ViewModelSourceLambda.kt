/*
 * Returns one of three activity-level view model sources by kind: viewModelStore for 0,
 * defaultViewModelCreationExtras for 1 and defaultViewModelProviderFactory for any other value.
 */
package app.ui.callbacks

import kotlin.jvm.internal.Lambda
import lambdas.NoArgFunction
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment

class ViewModelSourceLambda(val fragment: SelfieCreateProfileBottomSheetFragment, val kind: Int) : Lambda<Any?>(0), NoArgFunction {

    override fun call(): Any? {
        return when (kind) {
            // requireActivity throws if the fragment is not attached to an activity.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
