package app.auth

import app.util.dataOrNull

internal suspend fun AuthViewModel.forgotPasswordAction() {
    ensureReady()

    val email = this.email

    // Only success emits; a null result leaves resetPasswordSuccess untouched.
    sportIdRepository.resetPassword(email).dataOrNull()?.let {
        mutableResetPasswordSuccess.value = true
    }

    finishRequest()
}
