package app.share

import android.net.Uri

/**
 * A link to one of the app's items, as it is shared: the item's [type] as the path, with its [id]
 * under the query key [key]; [title] is the share sheet's title, when the item has one.
 */
data class ShareLink(val type: String, val key: String, val id: Long, val title: String?) {

    /** The link's address, in the app's own scheme: for example eventapp://event?event_id=1201. */
    val uri: Uri
        get() = Uri.Builder().scheme("eventapp").authority(type).appendQueryParameter(key, id.toString()).build()
}
