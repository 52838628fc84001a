// Stand-in for a shrunk callback lambda whose kind selects what it answers, under the name the code
// calls.
package ui

import app.core.TaggedHolder

/**
 * Kind 28 looks an enum entry up by name in [holder]'s entry table (its first value maps entry
 * names to entries) for the class [owner]; unknown names give null.
 */
class TaggedCallback(private val holder: TaggedHolder, private val kind: Int, private val owner: Any?) : (Any?) -> Any? {
    override fun invoke(name: Any?): Any? {
        when (kind) {
            28 -> return (holder.first as Map<*, *>)[name]
            else -> throw IllegalStateException("Unknown kind $kind for $owner")
        }
    }
}
