/*
 * Singleton protected "protected_and_package" visibility. a() gives 0 for an equal value, null for
 * T_2.c, 1 for W_2.c or X_2.c, and -1 otherwise.
 */
package app.visibility

import zc.T_2
import zc.W_2
import zc.X_2
import zc.Y_2
import zc.c0_2

class ProtectedAndPackageVisibility(name: String, isProtected: Boolean) : c0_2(name, isProtected) {
    companion object {
        @JvmField
        val PROTECTED_AND_PACKAGE = ProtectedAndPackageVisibility("protected_and_package", true)
    }

    override fun a(visibility: c0_2): Int? {
        // equals runs before the identity tests, so any value equal to this one yields 0.
        if (equals(visibility)) return 0

        return when {
            visibility === T_2.c -> null
            visibility === W_2.c || 
            visibility === X_2.c -> 1
            else -> -1
        }
    }

    override fun c(): c0_2 = Y_2.c

    override fun b(): String = "protected/*protected and package*/"
}
