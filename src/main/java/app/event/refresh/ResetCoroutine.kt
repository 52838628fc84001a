/*
 * Hands the profile reset to the profile API and returns its result.
 */
package app.event.refresh

suspend fun ProfileRepository.reset() =
    profileApi.reset()
