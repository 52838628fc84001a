// Stand-in for the shrunk AndroidX MutableLiveData under the name the code calls, with the shrunk
// name of its value setter.
package androidx.lifecycle

open class Y_2<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(initial: T) : super(initial)

    /** Sets the current value (setValue); call on the main thread. */
    fun l(newValue: T) {
        value = newValue
    }
}
