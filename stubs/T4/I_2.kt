// Stand-in for the shrunk argument checks of a social-login SDK under the name the code calls.
package T4

object I_2 {
    /** Throws if [value] is null or empty; [name] names the argument in the message. */
    @JvmStatic
    fun G(value: String?, name: String) {
        if (value.isNullOrEmpty()) {
            throw IllegalArgumentException("Argument '$name' cannot be null or empty")
        }
    }
}
