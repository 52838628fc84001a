/*
 * Turns GPS off in the participants repository, passing the stored interval along.
 */
package app.startup2

class ParticipantsSyncJob(
        private val tracker: LiveTrackingSource,
        private val intervalMillis: Long,
) {
  suspend operator fun invoke() {
    tracker.participantsRepository.setGpsEnabled(intervalMillis, enabled = false)
  }
}
