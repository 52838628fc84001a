// Stand-in for kotlin-reflect's CallableMemberDescriptor, the node type a member search visits.
package members

interface CallableMember
