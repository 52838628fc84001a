/*
 * Reloads the main activity's view model if one exists, then refreshes state and invokes the
 * supplier.
 */
package app.settings.editprofile

import app.ui.overlay.AppUiHelpers

internal suspend fun loadProfileState(
    viewModel: ProfileViewModel,
    avatarUriSupplier: AvatarUriSupplier
) {
    viewModel.loadProfile()
    AppUiHelpers.mainActivity?.viewModel?.reload(true)
    viewModel.refreshState()
    avatarUriSupplier.invoke()
}
