// Stand-in for the shrunk internal of kotlin-reflect (loading a class by name without failing)
// under the name the code calls.
package reflectutil

object ClassLoading {
    /** The class with binary name [fqName] (e.g. "a.b.Outer$Inner") from [loader], or null. */
    fun tryLoadClass(loader: ClassLoader, fqName: String): Class<*>? =
        try {
            Class.forName(fqName, false, loader)
        } catch (e: ClassNotFoundException) {
            null
        }
}
