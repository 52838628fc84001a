// Stand-in for a shrunk fragment callback interface (one yes/no question its host asks) under the
// name the code calls.
package fragment

interface FragmentCallback {
    /** Answers the host's question; true means this callback takes care of it. */
    fun a(): Boolean
}
