// Stand-in for kotlin-reflect's shrunk capitalisation helpers under the name the code calls:
// whether the char at an index is an upper-case ASCII letter (B), and ASCII lower case (K).
package B4

object n_2 {
    @JvmStatic
    fun B(index: Int, string: String): Boolean = string[index] in 'A'..'Z'

    @JvmStatic
    fun K(string: String): String =
        string.map { if (it in 'A'..'Z') it.lowercaseChar() else it }.joinToString("")
}
