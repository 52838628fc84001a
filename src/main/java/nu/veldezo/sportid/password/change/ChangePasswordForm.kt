package nu.veldezo.sportid.password.change

import app.auth.AuthViewModel

/** Keeps the current password typed in the change password form. */
fun AuthViewModel.setCurrentPassword(password: String) {
    handle["current_password"] = password
}

/** Keeps the new password typed in the change password form. */
fun AuthViewModel.setNewPassword(password: String) {
    handle["new_password"] = password
}

/** Submits the change password form. */
fun AuthViewModel.setPassword() = changePassword()
