package app.util

import android.app.Activity
import android.content.Intent
import app.share.ShareLink

/** Opens the system share sheet with [link]'s address as the text. */
fun Activity.shareLink(link: ShareLink) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, link.uri.toString())
    startActivity(Intent.createChooser(send, link.title))
}
