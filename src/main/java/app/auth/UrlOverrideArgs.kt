/*
 * A parcelable pair that CustomizationArgs.fromBundle turns into LegalUrls(key, value).
 */
package app.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class UrlOverrideArgs(
    val key: String,
    val value: String?
) : Parcelable {
    // Auto-implemented by @Parcelize
}
