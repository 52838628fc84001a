package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import app.chat.model.ChatMessage
import com.bumptech.glide.Glide

/** Hides this view (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Shows this view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Shows [text] in this view, or hides the view when [text] is null or empty. */
fun View.setTextOrHide(text: CharSequence?) {
    val textView = this as TextView
    if (text.isNullOrEmpty()) {
        hide()
    } else {
        textView.text = text
        show()
    }
}

/** The chat's rich text (simple HTML: bold, italics, links, line breaks) as styled text. */
fun String.toFormattedText(): CharSequence =
    HtmlCompat.fromHtml(replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_COMPACT)

/** Shows [text] in a short toast. */
fun Context.showToast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Loads [message]'s picture into the first image view of this detail view (its header image), or
 * hides that image view when the message has no picture.
 */
fun View.loadChatMessageImage(message: ChatMessage) {
    val imageView = firstImageView(this) ?: return
    val url = message.url
    if (url.isNullOrEmpty()) {
        imageView.hide()
    } else {
        imageView.show()
        Glide.with(imageView).load(url).into(imageView)
    }
}

private fun firstImageView(view: View): ImageView? {
    if (view is ImageView) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            firstImageView(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}
