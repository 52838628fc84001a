/*
 * Singleton "package" visibility that compares itself with others by identity. It gives 0 for
 * itself, 1 for W_2.c or X_2.c, and -1 for anything else.
 */
package app.visibility

import zc.W_2
import zc.X_2
import zc.Y_2
import zc.c0_2

class PackageVisibility(name: String, isProtected: Boolean) : c0_2(name, isProtected) {
    companion object {
        @JvmField
        val PACKAGE = PackageVisibility("package", false)
    }

    override fun a(visibility: c0_2): Int? {
        if (this === visibility) return 0
        return if (visibility === W_2.c || visibility === X_2.c) 1 else -1
    }

    /**
     * Both overrides return fixed values.
     */
    override fun c(): c0_2 = Y_2.c

    override fun b(): String = "public/*package*/"
}
