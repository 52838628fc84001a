// Stand-in for kotlin-reflect's shrunk ChainedMemberScope under the name the code calls: the scopes
// it chains (c), named [debugName].
package cd

class a_2(val debugName: String, @JvmField val c: Array<n_2>) : n_2
