/*
 * Submits the saved current and new passwords inside startLoading/stopLoading and signals success
 * only when the repository returns data.
 */
package app.auth

import api.dataOrNull

internal suspend fun AuthViewModel.changePasswordAction() {
    startLoading()

    val currentPassword = this.currentPassword
    val newPassword = this.newPassword

    sportIdRepository.changePassword(currentPassword, newPassword).dataOrNull()?.let {
        mutableChangePasswordSuccess.value = true
    }

    stopLoading()
}
