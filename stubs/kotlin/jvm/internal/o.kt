// Stand-in for kotlin-stdlib's shrunk PropertyReference0Impl under the name the code calls: a
// reference to a property (here a local delegated one) by its owner class, name and signature.
package kotlin.jvm.internal

class o(owner: Class<*>, name: String, signature: String) : PropertyReference0Impl(owner, name, signature, 0)
