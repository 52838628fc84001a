/*
 * For kind 0, calls o() on the fragment's nav controller and returns Unit; for any other kind,
 * returns a FileProvider content URI for the fixed cache file avatar_temp.
 */
package app.settings.editprofile

import androidx.core.content.FileProvider
import app.util4.DateTimeConverter
import java.io.File
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

internal class AvatarUriSupplier(
    private val fragment: SettingsEditProfileFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                fragment.navController().o()
                return Unit
            }
            else -> {
                // The file name is fixed, so each capture overwrites the one before.
                val pictureFile = File(fragment.requireActivity().cacheDir,
                    "avatar_temp")
                val context = DateTimeConverter.context
                // getUriForFile fails if no provider with this authority covers the cache
                // directory.
                val authority = context.packageName + ".fileprovider"
                return FileProvider.getUriForFile(context, authority, pictureFile)
            }
        }
    }
}
