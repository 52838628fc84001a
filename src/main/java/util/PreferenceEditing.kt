package util

import android.content.SharedPreferences

/**
 * Puts the value of [entry] under its key with the matching typed setter; a null value removes the
 * key. Only String, Int, Long, Float, Boolean and sets of strings can be stored.
 */
fun SharedPreferences.Editor.put(entry: Pair<String, Any?>) {
    val (key, value) = entry
    when (value) {
        null -> remove(key)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is Boolean -> putBoolean(key, value)
        is Set<*> -> {
            require(value.all { it is String }) { "Only sets of strings can be stored under $key" }
            @Suppress("UNCHECKED_CAST")
            putStringSet(key, value as Set<String>)
        }
        else -> throw IllegalArgumentException("Values of type ${value.javaClass.name} cannot be stored under $key")
    }
}
