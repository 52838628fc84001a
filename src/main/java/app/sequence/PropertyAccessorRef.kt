/*
 * Shared one-argument lambda that maps a MemberNode to whatever its target() returns.
 */
package app.sequence

import kotlin.jvm.internal.Lambda
import members.MemberNode

class PropertyAccessorRef(arity: Int) : Lambda<Any?>(arity), (MemberNode) -> Any? {
    companion object {
        @JvmField
        val instance = PropertyAccessorRef(1)
    }

    override fun invoke(p1: MemberNode): Any? = p1.target()
}
