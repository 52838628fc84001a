// Stand-in for kotlin-reflect's Visibility under its shrunk name: a named visibility that compares itself with
// another (a = compareTo, null when they don't compare), b = internalDisplayName, c = normalize.
package zc

abstract class c0_2(val name: String, val isPublicAPI: Boolean) {
    open fun a(visibility: c0_2): Int? = if (this === visibility) 0 else null

    open fun b(): String = name

    open fun c(): c0_2 = this

    override fun toString(): String = b()
}
