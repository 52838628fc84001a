package event.filter

import builders.ProfileSetupFragmentList
import nu.veldezo.event_core.data.model.EventFilterPreset

/** The presets of this sealed preset list (ModelSerializers.buildSerializers) mapped by [transform], in order. */
internal fun <R> ProfileSetupFragmentList.map(transform: (EventFilterPreset) -> R): List<R> =
    (0 until size).map { transform(get(it) as EventFilterPreset) }
