// Stand-in for the shrunk names of LiveData's value getter (getValue) and MutableLiveData's
// posting setter (postValue), as the code calls them on the published classes.
package androidx.lifecycle

/** The current value (getValue), null when none is set. */
fun <T> LiveData<T>.d(): T? = value

/** Sets the value from any thread (postValue); observers get it on the main thread. */
fun <T> MutableLiveData<T>.j(newValue: T) {
    postValue(newValue)
}
