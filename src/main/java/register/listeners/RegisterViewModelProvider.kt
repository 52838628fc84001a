/*
 * Supplies one of two dependencies for the register fragment: index 0 resolves Analytics from the
 * fragment's scope, any other index wraps the activity's ViewModelStore in a SharedViewModelOwner;
 * callers receive Any and must cast.
 */
package register.listeners

import analytics.Analytics
import di.ParticipantMapper
import nu.veldezo.sportid.register.VeldezoRegisterFragment
import viewmodel.SharedViewModelOwner

class RegisterViewModelProvider(
    private val fragment: VeldezoRegisterFragment,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> ParticipantMapper.scopeOf(fragment).resolve(null, null, Analytics::class)
        else -> {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this must run only after attachment.
            val activity = fragment.requireActivity()
            SharedViewModelOwner(
                activity.viewModelStore,
                fragment.requireActivity()
            )
        }
    }
}
