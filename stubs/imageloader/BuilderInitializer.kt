// Stand-in for the shrunk internal of an image loader builder (the lambdas that create its default
// caches on first use) under the name the code calls.
package imageloader

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import app.core.TaggedHolder
import java.io.File

/**
 * Kind 0 creates the memory cache, kind 1 the disk cache directory, both for the builder's context
 * in [builder].first.
 */
class BuilderInitializer(private val builder: TaggedHolder, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val context = builder.first as Context
        return when (kind) {
            0 -> {
                // A quarter of the app's memory class, in bytes; bitmaps are weighed by their size.
                val memoryClass = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass
                val maxSize = (memoryClass * 1024L * 1024L / 4L).toInt()
                object : LruCache<Any, Bitmap>(maxSize) {
                    override fun sizeOf(key: Any, value: Bitmap): Int = value.allocationByteCount
                }
            }
            1 -> {
                val directory = File(context.cacheDir, "image_cache")
                directory.mkdirs()
                directory
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
