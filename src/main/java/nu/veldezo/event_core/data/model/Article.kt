package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

/**
 * A news article of an event. The image and the button are optional; the button is shown only
 * when both its text and url are present.
 */
data class Article(
    val id: Long,
    val type: ArticleType,
    @Json(name = "image_url") val imageUrl: String?,
    val title: String,
    val subtitle: String,
    val contents: String,
    @Json(name = "btn_text") val btnText: String?,
    @Json(name = "btn_url") val btnUrl: String?,
    @Json(name = "published_from") val publishedFrom: ZonedDateTime,
    val featured: Boolean,
    val sponsored: Boolean,
) {
    // uiupdate: the names the article screens read.
    /** The article's text. */
    val content: String get() = contents
    val buttonText: String? get() = btnText
    val buttonUrl: String? get() = btnUrl
    /** The address the article's button opens. */
    val url: String? get() = btnUrl
    val publishedAt: ZonedDateTime get() = publishedFrom
    /** A featured article stays on top of the general ones. */
    val isPinned: Boolean get() = featured
}
