// Stand-in for the shrunk scope of the liveData { } builder (LiveDataScope) under the name the code
// calls: a emits a value to the built LiveData. androidx.lifecycle does the work.
package androidx.lifecycle

class V_2(private val scope: LiveDataScope<Any?>) {
    suspend fun a(value: Any?) = scope.emit(value)
}
