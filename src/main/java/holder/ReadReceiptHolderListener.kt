package holder

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import extensions.hideView
import extensions.showView

/**
 * Watches the load of the second preview of a picture group in [holder]'s row: the count of the
 * further pictures shows once that preview is there, and hides when it failed to load.
 */
class ReadReceiptHolderListener(private val holder: ChatMessageHolder) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        (holder.binding as? MessageBinding)?.let { hideView(it.hidePlusView) }
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        (holder.binding as? MessageBinding)?.let { showView(it.hidePlusView) }
        return false
    }
}
