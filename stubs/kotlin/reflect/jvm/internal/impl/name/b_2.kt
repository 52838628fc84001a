// Stand-in for the shrunk internal of kotlin-reflect (a class ID: package name plus the class
// name relative to it, e.g. "a.b" and "Outer.Inner") under the name the code calls.
package kotlin.reflect.jvm.internal.impl.name

data class b_2(val packageFqName: String, val relativeClassName: String) {

    /** The package name. */
    fun g(): FqName = FqName(packageFqName)

    /** The class name relative to the package. */
    fun h(): FqName = FqName(relativeClassName)

    /** A dotted name; the root package is the empty name. */
    class FqName(private val name: String) {
        fun b(): String = name

        /** Whether this is the root package. */
        fun d(): Boolean = name.isEmpty()

        override fun toString(): String = name
    }
}
