// Stand-in for the shrunk global context of the dependency-injection container (where the started
// container is published) under the name the code calls.
package a

object a_2 {
    /** The started container, or null before start. */
    @JvmField
    @Volatile
    var b: Zh.a_2? = null
}
