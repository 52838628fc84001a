// Stand-in for the shrunk internal of kotlin-reflect (the JVM signature of a field) under the name
// the code calls.
package jvmsig

import jvm.JvmMemberSignature

data class FieldSignature(override val name: String, override val desc: String) : JvmMemberSignature()
