/*
 * Turns GPS on for one race through the view model's participants repository.
 */
package app.tracking

class ArmTimingCoroutine(
    private val service: GpsTrackingViewModel,
    private val raceId: Long
) {
    suspend fun run() {
        service.participantsRepository.setGpsEnabled(raceId, true)
    }
}
