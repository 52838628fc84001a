// Stand-in for the shrunk name of MutableLiveData's value setter (setValue, from the registry),
// as the code calls it on the published MutableLiveData.
package androidx.lifecycle

/** Sets the current value (setValue); call on the main thread. */
fun <T> MutableLiveData<T>.l(newValue: T) {
    value = newValue
}
