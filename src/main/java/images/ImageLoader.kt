package images

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.chat.types.CornerType
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.signature.ObjectKey
import content.MessageImage
import util.CornerRadiusTransform

/** Loads the pictures of chat rows. */
object ImageLoader {

    /**
     * Loads [image] into [imageView], cropped to fill it, with the corners that [cornerType] names
     * rounded by [cornerRadius] pixels, at [priority]; [listener] (if any) hears how the load went.
     * The picture's own corner radius is part of the request's signature, so a changed radius loads
     * it again.
     */
    @JvmStatic
    fun loadImage(
        context: Context,
        imageView: ImageView,
        image: MessageImage,
        cornerType: CornerType,
        cornerRadius: Int,
        priority: Priority,
        listener: RequestListener<Drawable>?
    ) {
        Glide.with(context)
            .load(image.url)
            .signature(ObjectKey(image.cornerRadius))
            .priority(priority)
            .transform(MultiTransformation(CenterCrop(), CornerRadiusTransform(cornerRadius, cornerType)))
            .listener(listener)
            .into(imageView)
    }
}
