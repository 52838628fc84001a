/*
 * Gives a function identity backed by ActionCallbackFunction.ACTION_ZERO: getFunctionDelegate
 * returns it, and equals and hashCode both use it, so all instances compare equal.
 */
package app.lambdas2

import kotlin.jvm.internal.FunctionAdapter

class FunctionClassIdentity : FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return ActionCallbackFunction.ACTION_ZERO
    }

    override fun equals(other: Any?): Boolean {
        return other is FunctionClassIdentity && other is FunctionAdapter &&
            ActionCallbackFunction.ACTION_ZERO == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return ActionCallbackFunction.ACTION_ZERO.hashCode()
    }
}
