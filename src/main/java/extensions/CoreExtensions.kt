package extensions

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import util.put as putEntry

/**
 * Small helpers the timeline's callbacks call as statics: signalling a one-shot event and writing
 * one preference entry.
 */
object CoreExtensions {
    /** Hands one signal to the observers of [event]. */
    @JvmStatic
    fun signal(event: MutableLiveData<Unit>) {
        event.value = Unit
    }

    /** Puts [entry] into [editor] with the setter that fits its value; a null value removes it. */
    @JvmStatic
    fun put(editor: SharedPreferences.Editor, entry: Pair<String, Any?>) {
        editor.putEntry(entry)
    }
}
