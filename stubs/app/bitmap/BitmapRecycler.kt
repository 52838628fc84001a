// Stand-in for Glide's shrunk bitmap pool under the name the code calls: it hands out bitmaps and
// takes them back.
package app.bitmap

import android.graphics.Bitmap

interface BitmapRecycler {
    fun obtain(i: Int, i2: Int, config: Bitmap.Config): Bitmap
    fun obtainDirty(i: Int, i2: Int, config: Bitmap.Config): Bitmap
    fun release(bitmap: Bitmap)
}
