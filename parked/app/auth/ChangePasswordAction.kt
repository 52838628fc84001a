package app.auth

import app.util.dataOrNull

internal suspend fun AuthViewModel.changePasswordAction() {
    ensureReady()

    val currentPassword = this.currentPassword
    val newPassword = this.newPassword

    // Only success emits; a null result leaves changePasswordSuccess untouched.
    sportIdRepository.changePassword(currentPassword, newPassword).dataOrNull()?.let {
        mutableChangePasswordSuccess.value = true
    }

    finishRequest()
}
