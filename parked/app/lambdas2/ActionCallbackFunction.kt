/*
 * Bundles four one-argument callback bodies into one function class, with the private kind field
 * choosing the body that invoke runs. Kind 0 disables a DetailCallback and returns Unit. Kinds 1
 * and 2 return CallbackResult.DEFAULT for a BaseViewHolder. Any other kind passes a FocusNode to
 * CancellableJob.cancel and returns that call's result.
 */
package app.lambdas2

class ActionCallbackFunction private constructor() : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // Each branch casts its argument, so a value of the wrong type throws
                // ClassCastException.
                val callback = value as DetailCallback
                callback.setEnabled(false)
            }
            1 -> {
                val holder = value as BaseViewHolder
                val position = holder.position
                return CallbackResult.DEFAULT
            }
            2 -> {
                val holder = value as BaseViewHolder
                val position = holder.position
                return CallbackResult.DEFAULT
            }
            else -> return CancellableJob.cancel(value as FocusNode)
        }

        return Unit
    }

    // Anonymous objects used in call backs (lambdas)
    companion object {
        /**
         * The constructor is private and kind is set in apply after construction, so each
         * companion instance fixes its own body.
         */
        val ACTION_ZERO = ActionCallbackFunction().apply { kind = 0 }
        val ACTION_ONE = ActionCallbackFunction().apply { kind = 1 }
        val ACTION_TWO = ActionCallbackFunction().apply { kind = 2 }
        val ACTION_THREE = ActionCallbackFunction().apply { kind = 3 }
    }

    // Selects which callback body invoke runs
    private var kind = 0

}
