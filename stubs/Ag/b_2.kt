// Stand-in for the shrunk global holder of that UI library's one-time configuration, under the
// name the code calls.
package Ag

object b_2 {
    /** True once the application has configured the library. */
    @JvmField
    var p: Boolean = false

    /** The configuration given by the application. */
    @JvmField
    var q: a_2? = null
}
