/*
 * Pairs a cached bitmap with its string extras and gives a compact toString.
 */
package app.cache

import android.graphics.Bitmap

data class CacheValue(val bitmap: Bitmap, val extras: Map<String, String>) {

    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
