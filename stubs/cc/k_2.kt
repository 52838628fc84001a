// Stand-in for the shrunk safe continuation of the Kotlin standard library
// (kotlin.coroutines.SafeContinuation, what suspendCoroutine hands out) under the name the code
// calls: resuming it resumes the continuation it wraps.
package cc

class k_2(private val delegate: d_2<Any?>) : d_2<Any?> {
    override val context: i_2
        get() = delegate.context

    override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)
}
