// Stand-in for the shrunk Gservices queries of Play services under the name the code calls: one key,
// or every key under a set of prefixes, read from the Gservices provider.
package com.google.android.gms.internal.measurement

import android.content.ContentResolver
import android.net.Uri

class i2(private val kind: Int) {
    companion object {
        private val PREFIX_URI: Uri = Uri.parse("content://com.google.android.gsf.gservices/prefix")

        /** The value of [key], or null when the provider has none (or is absent). */
        @JvmStatic
        fun d(contentResolver: ContentResolver, key: String): String? {
            val cursor = contentResolver.query(C1_2.a, null, null, arrayOf(key), null) ?: return null
            cursor.use {
                return if (it.moveToFirst()) it.getString(1) else null
            }
        }

        /** Every key and value under [prefixes]; empty when the provider is absent. */
        @JvmStatic
        fun e(contentResolver: ContentResolver, prefixes: Array<String>, mapKind: i2): Map<String, String?> {
            val values = HashMap<String, String?>()
            val cursor = contentResolver.query(PREFIX_URI, null, null, prefixes, null) ?: return values
            cursor.use {
                while (it.moveToNext()) {
                    values[it.getString(0)] = it.getString(1)
                }
            }
            return values
        }
    }
}
