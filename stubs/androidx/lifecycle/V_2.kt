// Stand-in for the shrunk LiveDataScope of lifecycle-livedata (the receiver of a liveData { } block)
// under the name the code calls: a() is its emit.
package androidx.lifecycle

/** The scope of a liveData builder block: [a] sets the LiveData's value through [scope]. */
class V_2<T>(private val scope: LiveDataScope<T>) {
    suspend fun a(value: T) = scope.emit(value)
}
