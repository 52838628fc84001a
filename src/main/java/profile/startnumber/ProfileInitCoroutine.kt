/*
 * Refreshes the profile between showLoading and hideLoading, and emits ProfileFound only when the
 * result yields data.
 */
package profile.startnumber

import network.dataOrNull

suspend fun ProfileStartNumberViewModel.initProfile() {
    showLoading()
    val result = profileRepository.refreshProfile()

    if (result.dataOrNull() != null) {
        stateEvents.value = ProfileFound
    }
    hideLoading()
}
