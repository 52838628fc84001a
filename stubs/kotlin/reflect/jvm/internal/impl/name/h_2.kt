// Stand-in for the shrunk internal of kotlin-reflect (a simple name) under the name the code
// calls.
package kotlin.reflect.jvm.internal.impl.name

data class h_2(val identifier: String)
