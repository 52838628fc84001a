package session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** App-wide notices that screens follow: [updates] emits whenever the app's data was updated. */
object AppEvents {
    private val updated = MutableLiveData<Unit>()

    val updates: LiveData<Unit> = updated

    /** Tells the screens that follow [updates] that the app's data changed. */
    fun notifyUpdated() {
        updated.postValue(Unit)
    }
}
