package app.coroutines.internal

import cc.d_2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Lambda base class that reports the arity it was created with.
 */
abstract class ArityLambda(override val arity: Int, completion: d_2<Any?>?) :
    ResumableContinuation(completion), FunctionBase<Any?>, app.coroutines.Continuation {
    /** A fresh copy of this lambda to run with [completion]; lambdas that take a value override it. */
    open fun create(value: Any?, completion: app.coroutines.Continuation?): app.coroutines.Continuation =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /**
     * Without a completion, this renders as a lambda signature; otherwise the superclass text is
     * used.
     */
    override fun toString(): String {
        return if (completion == null) Reflection
            .renderLambdaToString(this) else super.toString()
    }
}
