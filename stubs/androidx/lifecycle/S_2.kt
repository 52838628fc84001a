// Stand-in for the shrunk AndroidX MutableLiveData under the name the setup's image page calls,
// with the shrunk names of its value getter (getValue) and setter (setValue).
package androidx.lifecycle

open class S_2<T> : Y_2<T> {
    constructor() : super()

    constructor(initial: T) : super(initial)

    /** The current value (getValue). */
    fun d(): T? = value
}
