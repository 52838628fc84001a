package app.extensions

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** LiveData and preference helpers of the live map's view model. */
object Extensions {
    /** [source] as a read-only LiveData that follows it. */
    fun <T> toMediator(source: MutableLiveData<T>): LiveData<T> =
        MediatorLiveData<T>().apply { addSource(source) { value = it } }

    /** [source]'s values, each passed on only when no newer one came within [millis] (in [scope]). */
    fun <T> debounce(source: LiveData<T>, scope: CoroutineScope, millis: Long): LiveData<T> =
        MediatorLiveData<T>().apply {
            var pending: Job? = null
            addSource(source) { latest ->
                pending?.cancel()
                pending = scope.launch {
                    delay(millis)
                    value = latest
                }
            }
        }

    /** Writes [pair]'s value under its key into [editor] (a Long, Int, Boolean, String or null). */
    fun putPair(editor: SharedPreferences.Editor, pair: Pair<String, Any?>) {
        when (val value = pair.second) {
            null -> editor.remove(pair.first)
            is Long -> editor.putLong(pair.first, value)
            is Int -> editor.putInt(pair.first, value)
            is Boolean -> editor.putBoolean(pair.first, value)
            is Float -> editor.putFloat(pair.first, value)
            else -> editor.putString(pair.first, value.toString())
        }
    }
}
