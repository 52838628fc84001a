/*
 * Turns GPS on in the participants repository, passing the stored interval along.
 */
package app.startup2

class ParticipantsForcedSyncJob(
        private val tracker: LiveTrackingSource,
        private val intervalMillis: Long,
) {
  suspend operator fun invoke() {
    tracker.participantsRepository.setGpsEnabled(intervalMillis, enabled = true)
  }
}
