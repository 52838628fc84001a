package app.prefs

import android.content.SharedPreferences

/** Writes one key-value pair into a preferences editor, by the value's type. */
object PreferenceWriter {
    /**
     * Puts [entry]'s value under its key: Long, Int, Boolean, Float and String values as such, a
     * string set as a set, and null removes the key.
     */
    @JvmStatic
    fun put(editor: SharedPreferences.Editor, entry: Pair<String, Any?>): SharedPreferences.Editor {
        val (key, value) = entry
        return when (value) {
            null -> editor.remove(key)
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
            else -> throw IllegalArgumentException("Preference \"$key\" has a value of unsupported type ${value::class.java.name}")
        }
    }
}
