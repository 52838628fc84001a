package nu.veldezo.event_core.feature.profile.setup

import androidx.core.content.FileProvider

/** profile: hands the camera the file the setup's image page reads back (authority: the package name plus ".fileprovider"). */
class ProfileImageFileProvider : FileProvider()
