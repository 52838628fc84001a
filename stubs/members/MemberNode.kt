// Stand-in for kotlin-reflect's member node of a descriptor walk: the descriptor the node points at.
package members

interface MemberNode {
    fun target(): Any?
}
