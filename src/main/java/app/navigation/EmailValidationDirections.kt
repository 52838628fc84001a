/*
 * Describes the global navigation action to the email validation screen, carrying the email as a
 * string argument.
 */
package app.navigation

import android.os.Bundle
import navigation.ProfileSetupNavDirections
import nu.veldezo.event_core.R

data class EmailValidationDirections(val email: String) : ProfileSetupNavDirections {
    override val actionId: Int
        get() = R.id.action_global_email_validation

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, with the email under the key "email".
            val result = Bundle()
            result.putString("email", this.email)
            return result
        }

    override fun toString(): String = "ActionGlobalEmailValidationFragment(email=$email)"
}
