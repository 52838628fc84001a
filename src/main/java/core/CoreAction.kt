package core

/** An action handed to a view or a row, run by [call] when the user triggers it. */
class CoreAction(private val block: () -> Unit) : () -> Unit {

    /** Runs the action; the same as [invoke]. */
    fun call() = invoke()

    override fun invoke() = block()
}
