package app.mapping

import nu.veldezo.event_core.data.model.Profile

/** Mapping of a LiveData's values, chosen by [kind]; 24 maps the user's profile to the participant it links. */
class MappingFunctions(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as Profile?)?.participant
}
