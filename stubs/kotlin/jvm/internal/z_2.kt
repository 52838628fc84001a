// Stand-in for kotlin-stdlib's shrunk Reflection under the name the code calls: a is the factory,
// d turns a property reference into the KProperty it stands for.
package kotlin.jvm.internal

import kotlin.reflect.KProperty0

class z_2 {
    fun d(reference: PropertyReference0): KProperty0<*> = Reflection.property0(reference)

    companion object {
        @JvmField
        val a = z_2()
    }
}
