/*
 * Formats the LocalDate held in displayNameSource with the yyyy-MM-dd pattern and sends it under
 * date_of_birth. profileSaved becomes true only when a profile is returned, and refreshState runs
 * either way.
 */
package app.settings.editprofile

import androidx.lifecycle.l
import app.jalrinia.CameraUpdates
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.data.model.Profile

internal suspend fun saveBirthDate(viewModel: ProfileViewModel) {
    viewModel.loadProfile()
    // Throws if displayNameSource is empty or holds something other than a LocalDate.
    val dateOfBirth = (viewModel.displayNameSource.value!! as LocalDate).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    val profileRepository = viewModel.profileRepository
    val profile: Profile? = CameraUpdates.dataOrNull(
        profileRepository.updateEventSettings(mapOf("date_of_birth" to dateOfBirth))
    )
    if (profile != null) {
        viewModel.profileSaved.l(true)
    }
    viewModel.refreshState()
}
