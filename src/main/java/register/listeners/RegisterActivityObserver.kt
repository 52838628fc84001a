/*
 * Reacts to values emitted to it, chosen by type. Types 0 and 1 call show on
 * activity.screenOptions or activity.screenFlags and ignore the value. Any other type treats the
 * value as a RegisterResult, records a sign-up event, sets the activity result and finishes the
 * activity.
 */
package register.listeners

import app.dispatch.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import nu.veldezo.sportid.register.RegisterActivity
import results.RegisterEmailResult
import results.RegisterResult
import results.RegisterSuccess

class RegisterActivityObserver(
        private val activity: RegisterActivity,
        private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> activity.screenOptions.value.show()
            1 -> activity.screenFlags.value.show()
            else -> {
                // The cast throws ClassCastException if anything other than a RegisterResult
                // arrives for this type.
                val result = it as RegisterResult

                activity.analytics.track(AnalyticsEvent("sign_up"))
                // Makes sure the sign-up tracker is created.
                activity.logger

                // A RegisterSuccess sets RESULT_OK with no data, and a RegisterEmailResult also
                // returns the email to the caller under "extra_email".
                when (result) {
                    is RegisterSuccess -> activity.setResult(Activity.RESULT_OK)
                    is RegisterEmailResult -> {
                        val signUpResult = Intent().apply {
                            putExtra("extra_email", result.email)
                        }
                        activity.setResult(Activity.RESULT_OK, signUpResult)
                    }
                }

                // finish runs after the when, so the activity closes whichever branch matched.
                activity.finish()
            }
        }
    }
}
