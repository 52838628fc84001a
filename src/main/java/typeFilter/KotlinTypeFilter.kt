/*
 * Predicate over a Z_2, with the test chosen by kind. Both tests inspect p1.P().m(). Kind 0
 * accepts only an N_2 whose n_4() is an r_2, and any other kind accepts either an r_2 or an N_2. b
 * and c are the shared instances for kinds 0 and 1.
 */
package typeFilter

import app.storage.r_2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.Z_2
import zc.N_2

class KotlinTypeFilter(arity: Int, private val kind: Int) : Lambda<Boolean>(arity), (Z_2) -> Boolean {

    override fun invoke(p1: Z_2): Boolean {
        return when (kind) {
            0 -> {
                val declarationDescriptor = p1.P().m()
                declarationDescriptor is N_2 && declarationDescriptor.n_4() is r_2
            }
            else -> {
                val declarationDescriptor = p1.P().m()
                declarationDescriptor is r_2 || declarationDescriptor is N_2
            }
        }
    }

    companion object {
        @JvmField
        val b = KotlinTypeFilter(1, 0)

        @JvmField
        val c = KotlinTypeFilter(1, 1)
    }
}
