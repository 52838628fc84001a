/*
 * Sends the alpha-2 code of the Country in roleLive under the country key. profileSaved is set to
 * true only when a profile comes back, and refreshState runs either way.
 */
package app.settings.editprofile

import androidx.lifecycle.l
import app.jalrinia.CameraUpdates
import country.Country
import nu.veldezo.event_core.data.model.Profile

internal suspend fun loadCountry(viewModel: ProfileViewModel) {
    viewModel.loadProfile()
    // Throws if roleLive is empty or holds something other than a Country.
    val country = viewModel.roleLive.value!! as Country
    val profileRepository = viewModel.profileRepository
    val profile: Profile? = CameraUpdates.dataOrNull(
        profileRepository.updateEventSettings(mapOf("country" to country.alpha2))
    )
    if (profile != null) {
        viewModel.profileSaved.l(true)
    }
    viewModel.refreshState()
}
