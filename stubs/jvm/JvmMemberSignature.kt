// Stand-in for the shrunk internal of kotlin-reflect (the JVM signature of a method or field:
// its name and its descriptor) under the name the code calls.
package jvm

abstract class JvmMemberSignature {
    abstract val name: String

    /** For example "(I)Ljava/lang/String;" for a method or "I" for a field. */
    abstract val desc: String
}
