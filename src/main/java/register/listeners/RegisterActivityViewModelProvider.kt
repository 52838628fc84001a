/*
 * Returns one of three objects on demand, chosen by type. Types 0 and 1 return N_2.t(activity).a
 * called with the Analytics or SignUpTracker class, and any other type returns an a_2 built from
 * the activity's viewModelStore and the activity itself.
 */
package register.listeners

import Vh.a_2
import analytics.Analytics
import f5.N_2
import nu.veldezo.sportid.register.RegisterActivity
import tracking.SignUpTracker

class RegisterActivityViewModelProvider(
    private val activity: RegisterActivity,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> return N_2.t(activity).a(null, null, Analytics::class)
            1 -> return N_2.t(activity).a(null, null, SignUpTracker::class)
            else -> return a_2(activity.viewModelStore, activity)
        }
    }
}
