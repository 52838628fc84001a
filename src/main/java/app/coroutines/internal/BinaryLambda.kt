/*
 * Base for two-argument lambdas built on ResumableContinuation: arity is fixed at 2, and toString
 * renders the lambda form only while there is no completion.
 */
package app.coroutines.internal

import cc.d_2

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Lambda base class whose arity is always two.
 */
abstract class BinaryLambda(completion: d_2<Any?>?) : ResumableContinuation(completion), FunctionBase<Any?> {
    final override val arity: Int
        get() = 2

    final override fun toString(): String {
        return if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
    }
}
