/*
 * Supplies view-model lookup parts scoped to the fragment's activity, chosen by caseId: the store
 * for 0, the creation extras for 1 and the factory for 2. Any other id returns the fragment
 * itself.
 */
package startnumber.ui

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment

internal class StartNumberProviderLambda(
    private val fragment: SettingsEditProfileStartNumberFragment,
    private val caseId: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (caseId) {
            // requireActivity throws if the fragment is not attached, so these cases must run only
            // while it is attached.
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment
        }
    }
}
