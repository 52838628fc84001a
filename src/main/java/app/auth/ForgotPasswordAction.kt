/*
 * Requests a password reset for the saved email and signals success only when data comes back.
 */
package app.auth

import api.dataOrNull

internal suspend fun AuthViewModel.forgotPasswordAction() {
    startLoading()

    val email = this.email

    sportIdRepository.resetPassword(email).dataOrNull()?.let {
        mutableResetPasswordSuccess.value = true
    }

    stopLoading()
}
