/*
 * Key and title pair that Moshi serializes and Android can parcel.
 */
package nu.veldezo.event_core.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TextOption(
    val key: String,
    val title: String,
) : Parcelable {
    /**
     * Same format as the data class's generated toString.
     */
    override fun toString() = "TextOption(key=$key, title=$title)"
}
