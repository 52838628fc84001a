// Stand-in for a shrunk helper class under the name the code calls: K puts a key-value pair into a
// preferences editor with the putter for the value's type; P fires a live event that carries no
// value.
package E4

import android.content.SharedPreferences

object j_2 {
    /** Puts [pair] into [editor]; a null value removes the key. */
    @JvmStatic
    fun K(editor: SharedPreferences.Editor, pair: Pair<String, Any?>) {
        val (key, value) = pair
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                editor.putStringSet(key, value as Set<String>)
            }
            else -> throw IllegalArgumentException(
                "Illegal value type ${value.javaClass.canonicalName} for key \"$key\""
            )
        }
    }

    /** Fires [event], a live event without a value: its observers run once with Unit. */
    @JvmStatic
    fun P(event: androidx.lifecycle.MutableLiveData<Unit>) {
        event.value = Unit
    }
}
