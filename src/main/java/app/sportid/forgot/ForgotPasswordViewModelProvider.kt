/*
 * Supplies one of two values for the forgot-password activity on each call: kind 0 resolves a
 * SignUpTracker from the activity's scope, and any other kind wraps the activity's ViewModelStore.
 */
package app.sportid.forgot

import app.dispatch.ScopeLookup
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import tracking.SignUpTracker
import viewmodel.ViewModelStoreHolder

class ForgotPasswordViewModelProvider(
    private val activity: ForgotPasswordActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ScopeLookup.scopeOf(activity).get(null, null, SignUpTracker::class)
        else -> ViewModelStoreHolder(activity.viewModelStore, activity)
    }
}
