package nu.veldezo.sportid.login

import app.auth.AuthViewModel

/** Keeps the password typed in the login form. */
fun AuthViewModel.setPassword(password: String) {
    handle["password"] = password
}
