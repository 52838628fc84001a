/*
 * Visit handler with two modes that keeps a traversal going until a condition is met and then
 * exposes the outcome. onVisited records matches, shouldContinue reports whether to keep going,
 * and result() returns either the found member or the flag.
 */
package app.sequence

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import members.CallableMember
import traversal.VisitHandler

// State 0 keeps the first visited member matching the predicate;
// state 1 records in a flag whether any visited node matched.
class TakeWhileIterator : VisitHandler {
    @JvmField
    val state: Int

    @JvmField
    val source: Any

    @JvmField
    val predicate: Any

    constructor(ref: Ref.ObjectRef<CallableMember?>, predicate: (CallableMember) -> Boolean) : super() {
        this.state = 0
        this.source = ref
        this.predicate = predicate as Lambda<*>
    }

    /**
     * In this mode the fields swap roles: source holds the predicate, and predicate holds the
     * one-element flag array.
     */
    constructor(predicate: (Any?) -> Boolean, flag: BooleanArray) : super() {
        this.state = 1
        this.source = predicate
        this.predicate = flag
    }

    override fun onVisited(current: Any?) {
        when (state) {
            0 -> {
                val ref = source as Ref.ObjectRef<CallableMember?>
                val predicate = predicate as (CallableMember) -> Boolean
                // The null check keeps the first match, so later matches never overwrite it.
                if (ref.element == null && predicate.invoke(current as CallableMember)) {
                    ref.element = current
                }
            }
        }
    }

    override fun shouldContinue(current: Any?): Boolean = when (state) {
        0 -> {
            val ref = source as Ref.ObjectRef<*>
            ref.element == null
        }
        else -> {
            val predicate = source as (Any?) -> Boolean
            // Mode 1 tests each node here rather than in onVisited. Once the flag is set it stays
            // true, so this call and every later call return false.
            val result = predicate.invoke(current)
            if (result) {
                (this.predicate as BooleanArray)[0] = true
            }
            !(this.predicate as BooleanArray)[0]
        }
    }

    override fun result(): Any? = when (state) {
        0 -> (source as Ref.ObjectRef<*>).element as CallableMember?
        else -> (predicate as BooleanArray)[0]
    }
}
