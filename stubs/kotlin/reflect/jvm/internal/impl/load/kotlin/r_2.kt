// Stand-in for the shrunk internal of kotlin-reflect (a member signature: name plus JVM
// descriptor, e.g. "f(I)V") under the name the code calls. Equal signatures are equal keys.
package kotlin.reflect.jvm.internal.impl.load.kotlin

data class r_2(@JvmField val a: String)
