// Stand-in for the shrunk internal of kotlin-reflect (the array-argument visitor of the binary
// annotation loader, which collects the array's element values) under the name the code calls.
package kotlin.reflect.jvm.internal.impl.load.kotlin

class d_2 : p_2 {
    /** The element values in the order they were visited. */
    @JvmField
    val a = ArrayList<Any?>()
}
