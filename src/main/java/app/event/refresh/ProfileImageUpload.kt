package app.event.refresh

import nu.veldezo.event_core.data.model.Profile

/** profile: the upload of the JPEG [image] as the profile's avatar, as the setup's upload coroutine calls it. */
class ProfileImageUpload(
    private val image: ByteArray,
    private val profileRepository: ProfileRepository,
) : suspend () -> Profile {
    override suspend fun invoke(): Profile = profileRepository.uploadAvatar(image)
}
