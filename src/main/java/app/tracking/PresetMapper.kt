package app.tracking

/**
 * Small shared functions whose behaviour [kind] picks; each caller hands one in where a function
 * value is expected.
 */
class PresetMapper(private val kind: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any = when (kind) {
        // A replay passing row's click: the row opens nothing, so the click is consumed.
        12 -> Unit
        // livemap: a live race to its points of interest (none while no race shows).
        1 -> (value as nu.veldezo.event_core.data.model.Race?)?.pois.orEmpty()
        // The Close channel's answer to a push token registration, logged.
        28 -> logging.AppLogger.debug(value as String)
        // An ARGB colour as #AARRGGBB text (the gradient shader's toString).
        8 -> String.format("#%08X", value as Int)
        else -> throw IllegalArgumentException("No preset function of kind $kind")
    }
}
