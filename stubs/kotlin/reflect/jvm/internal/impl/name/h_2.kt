// Stand-in for the shrunk internal of kotlin-reflect (a simple name) under the name the code
// calls.
package kotlin.reflect.jvm.internal.impl.name

data class h_2(val identifier: String) {
    /** Whether the name is special (written in angle brackets, as `<init>`). */
    val b: Boolean get() = identifier.startsWith("<")

    /** The name as a string. */
    fun c(): String = identifier

    companion object {
        /** The name [name] (Name.identifier). */
        @JvmStatic
        fun e(name: String): h_2 = h_2(name)

        /** Whether [name] can be an identifier: not empty, not special, no '.', '/' or '\\'. */
        @JvmStatic
        fun f(name: String): Boolean =
            name.isNotEmpty() && !name.startsWith("<") && name.none { it == '.' || it == '/' || it == '\\' }
    }
}
