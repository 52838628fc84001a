package app.tracking

/**
 * Small shared functions whose behaviour [kind] picks; each caller hands one in where a function
 * value is expected.
 */
class PresetMapper(private val kind: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any = when (kind) {
        // A replay passing row's click: the row opens nothing, so the click is consumed.
        12 -> Unit
        else -> throw IllegalArgumentException("No preset function of kind $kind")
    }
}
