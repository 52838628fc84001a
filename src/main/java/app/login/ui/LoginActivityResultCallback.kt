/*
 * Handles two LoginActivity events, picked by kind. Kind 0 takes a Boolean and starts
 * ForgotPasswordActivity, putting the activity's current customization value under
 * extra_customization. Any other kind takes a LoginResult. Success and EmailRequired set RESULT_OK
 * and finish the activity; Failed only reports its error.
 */
package app.login.ui

import errors.ErrorHandler
import result.LoginResult
import app.dispatch.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity

// Handles the forgot-password click and the login result
class LoginActivityResultCallback(
    private val activity: LoginActivity,
    private val kind: Int,
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any {
        val arg = value

        when (kind) {
            0 -> {
                val clicked = arg as Boolean
                val extra = activity.customization.value

                val startedIntent = Intent(activity, ForgotPasswordActivity::class.java).apply {
                    putExtra("extra_customization", extra)
                }
                activity.startActivity(startedIntent)
            }
            else -> {
                val loginResult = arg as LoginResult
                val intent: Intent

                when (loginResult) {
                    LoginResult.Success -> {
                        // Track analytics event and return success response
                        activity.analytics.track(AnalyticsEvent("login"))
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                        // Success returns early with a bare RESULT_OK and no result Intent.
                        return Unit
                    }
                    is LoginResult.EmailRequired -> {
                        intent = Intent().apply {
                            // EmailRequired returns the email to the caller under extra_email in
                            // the result Intent.
                            putExtra("extra_email", loginResult.email)
                        }
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    is LoginResult.Failed -> {
                        // A Failed result with a null error reports nothing and leaves the
                        // activity open.
                        loginResult.error?.let {
                            ErrorHandler.instance.report(it)
                        }
                    }
                }
            }
        }
        // Every path except Success returns Unit here.
        return Unit
    }
}
