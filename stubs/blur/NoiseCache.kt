// Stand-in for the shrunk internal of a Compose background-blur modifier (the cache of noise
// bitmaps per noise alpha) under the name the code calls.
package blur

import android.graphics.Bitmap
import android.util.LruCache

/** Keeps the noise bitmaps of the [maxSize] most recently used noise alphas. */
class NoiseCache(maxSize: Int) : LruCache<Float, Bitmap>(maxSize)
