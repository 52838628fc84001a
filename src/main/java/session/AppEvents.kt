package session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * App-wide notices that screens follow: [updates] emits whenever the app's data was updated. No
 * code in the build posts an update yet.
 */
object AppEvents {
    val updates: LiveData<Unit> = MutableLiveData()
}
