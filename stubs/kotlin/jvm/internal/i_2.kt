// Stand-in for the shrunk Kotlin function reference (kotlin.jvm.internal.FunctionReferenceImpl)
// under the name the code calls, with its arguments in the order the shrunk constructor takes
// them; the published FunctionReference of the standard library does the work.
package kotlin.jvm.internal

/**
 * A reference to the function [name] (JVM [signature]) of [owner], bound to [receiver]; [arity] is
 * its number of parameters and [flags] the reference's flag bits.
 */
open class i_2(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : FunctionReference(arity, receiver, owner, name, signature, flags)
