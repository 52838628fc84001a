package app.coroutines.internal

import cc.d_2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Lambda base class that reports the arity it was created with.
 */
abstract class ArityLambda(override val arity: Int, completion: d_2<Any?>?) :
    ResumableContinuation(completion), FunctionBase<Any?> {
    /**
     * Without a completion, this renders as a lambda signature; otherwise the superclass text is
     * used.
     */
    override fun toString(): String {
        return if (completion == null) Reflection
            .renderLambdaToString(this) else super.toString()
    }
}
