package storage

import android.content.SharedPreferences
import util.put as putEntry

/**
 * Puts the value of [entry] under its key, or removes the key when the value is null; see
 * [util.put] for the types that can be stored.
 */
fun SharedPreferences.Editor.put(entry: Pair<String, Any?>) {
    putEntry(entry)
}
