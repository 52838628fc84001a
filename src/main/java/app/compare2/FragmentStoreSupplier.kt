/*
 * Returns one value tied to the fragment, chosen by a fixed index. Index 0 gives the activity's
 * view model store, 1 its default creation extras, 2 its default factory and 3 the fragment's
 * arguments. Any other index gives the fragment itself. Indexes 0 to 2 go through requireActivity,
 * which throws when the fragment is not attached.
 */
package app.compare2

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment

internal class FragmentStoreSupplier(
    private val fragment: CompareToEventFragment,
    private val index: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> {
                val f = fragment
                // Missing arguments throw here instead of passing on a null.
                f.arguments
                    ?: throw IllegalStateException(
                        "Fragment $f has null arguments"
                    )
            }

            else -> fragment
        }
    }
}
