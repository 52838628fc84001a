// Stand-in for Koin's parameters definition under the name the code calls: gives the arguments a
// view model is created with.
package app.ui.lambdas

fun interface DrawBlock {
    /** The constructor arguments, in order. */
    fun parameters(): Array<out Any?>
}
