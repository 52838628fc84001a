// Stand-in for a shrunk library callback that is handed one value (a component or binding) to act on, under the name the code calls.
package U6

fun interface g_2 {
    fun invoke(action: Any?)
}
