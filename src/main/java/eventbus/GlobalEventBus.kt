package eventbus

import androidx.lifecycle.MutableLiveData

/**
 * App-wide bus telling the main screen to re-theme its bottom navigation for the current event;
 * any part of the app posts to it after something changed the event's look or features.
 */
object GlobalEventBus {
    /** Each value posted triggers a refresh; the value itself carries no meaning. */
    val events = MutableLiveData<Boolean>()
}
