package app.chat.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.ViewTarget

/**
 * Access to the views of the avatar-and-time binding, whose fields are typed as plain views: the
 * initials and time labels are text views, the avatar an image view.
 */
var View.text: CharSequence?
    get() = (this as TextView).text
    set(value) {
        (this as TextView).text = value
    }

/** Shows the drawable [resId] in this image view. */
fun View.setImageResource(resId: Int) {
    (this as ImageView).setImageResource(resId)
}

/** Loads the request into this image view. */
fun RequestBuilder<Drawable>.into(view: View): ViewTarget<ImageView, Drawable> = into(view as ImageView)
