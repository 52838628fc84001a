// Stand-in for the shrunk internal of kotlin-reflect (a class ID: package name plus the class
// name relative to it, e.g. "a.b" and "Outer.Inner") under the name the code calls.
package kotlin.reflect.jvm.internal.impl.name

data class b_2(val packageFqName: String, val relativeClassName: String)
