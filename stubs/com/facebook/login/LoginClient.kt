// Stand-in for the Facebook SDK's LoginClient, which is not served here: the login flow that holds
// the request in progress and hands the outcome of a login attempt to its listener.
package com.facebook.login

import login.LoginOutcome
import login.LoginRequest

class LoginClient(private val onCompleted: (LoginOutcome) -> Unit) {
    /** The request of the login in progress; null when none is running. */
    var currentRequest: LoginRequest? = null

    /** Ends the login in progress with [outcome] and hands it to the listener. */
    fun finish(outcome: LoginOutcome) {
        currentRequest = null
        onCompleted(outcome)
    }

    class Result {
        /** How a login attempt ended. */
        enum class Code {
            SUCCESS,
            CANCEL,
            ERROR,
        }
    }
}
