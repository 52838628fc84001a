/*
 * Fetches the profile for the race held in EventState without storing it.
 */
package app.event.refresh

import event.state.EventState

suspend fun ProfileRepository.prefetch() =
    profileApi.getRaceProfile(EventState.raceId)
