/*
 * Returns, for type 0, N_2.t(fragment).a called with the Analytics class. For any other type it
 * returns an a_2 built from the host activity's viewModelStore with the activity as second
 * argument.
 */
package register.listeners

import Vh.a_2
import analytics.Analytics
import f5.N_2
import nu.veldezo.sportid.register.MaterialRegisterFragment

class RegisterFragmentFactory(
    private val fragment: MaterialRegisterFragment,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                return N_2.t(fragment).a(null, null, Analytics::class)
            }
            else -> {
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this branch must only run while the fragment has a host.
                val activity = fragment.requireActivity()
                val owner = fragment.requireActivity()
                return a_2(activity.viewModelStore, owner)
            }
        }
    }
}
