package extensions

import android.content.SharedPreferences
import util.put as putEntry

/** Puts [entry] into this editor with the setter that fits its value; a null value removes it. */
fun SharedPreferences.Editor.put(entry: Pair<String, Any?>) {
    putEntry(entry)
}
