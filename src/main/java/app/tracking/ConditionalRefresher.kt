package app.tracking

import app.jalrinia.CameraUpdates
import com.google.common.util.concurrent.b_2

/**
 * Ververst het gebruikersprofiel alleen als [b_2.C] true teruggeeft.
 *
 * Het gebruikersprofiel wordt dan bijgewerkt via [profileRepository.refreshProfile].
 * Het resultaat van de API-call wordt afgehandeld via [CameraUpdates.handleResponse].
 */
suspend fun refreshProfileIfOnline(owner: RaceDetailViewModel) {
    // When b_2.C() returns false, no request is made and handleResponse is not called.
    if (b_2.C()) {
        val result = owner.profileRepository.refreshProfile()
        CameraUpdates.handleResponse(result)
    }
}
