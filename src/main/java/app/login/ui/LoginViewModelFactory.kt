/*
 * Returns one of two values for LoginActivity, depending on kind. Kind 0 looks up Analytics::class
 * through the object from N_2.t(activity), passing null for both other arguments. Any other kind
 * builds an a_2 from the activity's viewModelStore and the activity itself.
 */
package app.login.ui

import Vh.a_2
import analytics.Analytics
import androidx.lifecycle.ViewModelStore
import f5.N_2
import nu.veldezo.sportid.login.LoginActivity

// Supplies the analytics instance or the view model owner for the login activity.
class LoginViewModelFactory(
    private val activity: LoginActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        val viewModelStore: ViewModelStore
        val result: Any

        when (kind) {
            0 -> {
                val kContext = N_2.t(activity)
                result = kContext.a(null, null, Analytics::class)
            }
            else -> {
                viewModelStore = activity.viewModelStore
                result = a_2(viewModelStore, activity)
            }
        }
        return result
    }
}
