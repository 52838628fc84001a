/*
 * Hands the clearing of the profile cache to the profile API.
 */
package app.event.refresh

suspend fun ProfileRepository.clearCache() {
    profileApi.clearCache()
}
