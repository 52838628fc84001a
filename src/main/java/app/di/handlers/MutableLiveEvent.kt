package app.di.handlers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-off events: each value set is delivered once to the observers that are
 * active at that moment, and is not replayed to observers that start later.
 *
 * Values set while no observer is active wait until one becomes active. At most [capacity] of them
 * wait; when more arrive, the oldest are dropped. Values must be set on the main thread.
 */
open class MutableLiveEvent<T>(private val capacity: Int = 1) : MutableLiveData<T>() {

    private val pending = ArrayDeque<T?>()

    /** True only while a value is being handed to the observers. */
    private var delivering = false

    init {
        require(capacity > 0) { "capacity must be positive" }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, EventObserver(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(EventObserver(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Callers pass the observer they registered, which sits inside a wrapper.
        if (observer is MutableLiveEvent<*>.EventObserver) {
            super.removeObserver(observer)
            return
        }
        super.removeObserver(EventObserver(observer))
    }

    override fun setValue(value: T?) {
        if (pending.size == capacity) {
            pending.removeFirst()
        }
        pending.addLast(value)
        if (hasActiveObservers()) {
            deliverPending()
        }
    }

    /** [setValue] under the shrunk name the Java screens call. */
    fun l(value: T) = setValue(value)

    /** tracking: posts [value] as the next event (from any thread). */
    fun publish(value: T) = postValue(value)

    override fun onActive() {
        deliverPending()
    }

    private fun deliverPending() {
        while (pending.isNotEmpty()) {
            val next = pending.removeFirst()
            delivering = true
            try {
                super.setValue(next)
            } finally {
                delivering = false
            }
        }
    }

    /**
     * Passes on only the values handed out by [deliverPending], not the latest value LiveData
     * gives an observer when it becomes active.
     */
    private inner class EventObserver(private val observer: Observer<in T>) : Observer<T> {
        override fun onChanged(value: T) {
            if (delivering) {
                observer.onChanged(value)
            }
        }

        override fun equals(other: Any?): Boolean =
            other is MutableLiveEvent<*>.EventObserver && other.observer == observer

        override fun hashCode(): Int = observer.hashCode()
    }
}
