/*
 * While the host's lifecycle lies between create and destroy, each view lifecycle owner emitted by
 * the host fragment is passed to dispatcher branch 0.
 */
package app.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.TaggedHolder

class ViewLifecycleBinder(private val host: TaggedHolder) : DefaultLifecycleObserver {
    /**
     * The same instance is added and removed, so removal detaches it.
     */
    private val observer = ObserverDispatcher<LifecycleOwner?>(0, host)

    override fun onCreate(owner: LifecycleOwner) {
        (host.fragment as Fragment).viewLifecycleOwnerLiveData.observeForever(observer)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        (host.fragment as Fragment).viewLifecycleOwnerLiveData.removeObserver(observer)
    }
}
