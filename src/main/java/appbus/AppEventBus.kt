package appbus

import androidx.lifecycle.MutableLiveData
import nu.veldezo.shared.data.model.NetworkError

/**
 * App-wide bus for request errors that the main screen shows: a failed call posts its
 * [NetworkError] here, and the main activity either sends the user to the login or shows the
 * message in a dialog.
 */
object AppEventBus {
    /** The latest error posted. */
    val events = MutableLiveData<NetworkError>()
}
