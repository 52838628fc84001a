// Stand-in for the shrunk name under which the code calls the chat's rounded-corner transformation:
// rounds the corners that a CornerType names, over Glide's published TransformationUtils.
package app.image.corner

import android.graphics.Bitmap
import app.chat.types.CornerType
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds the corners a CornerType names by the radius through Glide's roundedCorners (top-left,
 * top-right, bottom-right, bottom-left order, so LEFT rounds both left corners); radius and corner
 * type decide equality and the cache key.
 */
class RoundedCornerTransform(private val radius: Int, private val cornerType: CornerType) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val r = radius.toFloat()
        return when (cornerType) {
            CornerType.ALL -> TransformationUtils.roundedCorners(pool, toTransform, r, r, r, r)
            CornerType.TOP -> TransformationUtils.roundedCorners(pool, toTransform, r, r, 0f, 0f)
            CornerType.BOTTOM -> TransformationUtils.roundedCorners(pool, toTransform, 0f, 0f, r, r)
            CornerType.LEFT -> TransformationUtils.roundedCorners(pool, toTransform, r, 0f, 0f, r)
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID-$radius-$cornerType".toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornerTransform && other.radius == radius && other.cornerType == cornerType

    override fun hashCode(): Int = ID.hashCode() * 31 + radius * 7 + cornerType.ordinal

    companion object {
        private const val ID = "app.image.corner.RoundedCornerTransform"
    }
}
