package app.lambdas2

// Function0<?> that holds constants
@Suppress("UNCHECKED_CAST")
class ConstantResultFunction : () -> Any {
    /**
     * Shared instances: kind is set once when each is created and never changed afterwards.
     */
    companion object {
        val UNIT = ConstantResultFunction().apply { kind = 1 }
        val FALSE = ConstantResultFunction().apply { kind = 0 }
    }

    // Selects whether invoke returns Boolean.FALSE or Unit
    private var kind = 0

    override operator fun invoke(): Any {
        return when (kind) {
            0 -> false
            else -> Unit
        }
    }
}
