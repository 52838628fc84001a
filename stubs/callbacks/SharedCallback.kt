// Stand-in for a shrunk merged callback class under the name the code calls: each kind number is one
// callback, bound to the object it calls back.
package callbacks

/** The callback of kind [kind] for [target]. */
class SharedCallback(@JvmField val kind: Int, @JvmField val target: Any?)
