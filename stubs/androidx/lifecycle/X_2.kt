// Stand-in for the shrunk AndroidX MediatorLiveData under the name the code calls, with the shrunk
// names of its value getter and setter.
package androidx.lifecycle

open class X_2 : MediatorLiveData<Any?>() {
    /** The current value (getValue). */
    fun d(): Any? = value

    /** Sets the current value (setValue); call on the main thread. */
    fun l(newValue: Any?) {
        value = newValue
    }
}
