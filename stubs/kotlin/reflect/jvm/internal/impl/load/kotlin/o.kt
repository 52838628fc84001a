// Stand-in for the shrunk internal of kotlin-reflect (the visitor of one annotation's arguments in
// a binary class) under the name the code calls.
package kotlin.reflect.jvm.internal.impl.load.kotlin

import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.name.h_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.f_2

interface o {
    /** An array argument: the returned visitor collects its elements. */
    fun M(name: h_2?): p_2?

    /** The end of the annotation. */
    fun h()

    /** A class literal argument. */
    fun l(name: h_2?, value: f_2)

    /** A constant argument. */
    fun u(name: h_2?, value: Any?)

    /** A nested annotation argument: the returned visitor reads it. */
    fun v(name: h_2?, classId: b_2): o?

    /** An enum entry argument. */
    fun w(name: h_2?, enumClassId: b_2, enumEntryName: h_2)
}
