package app.main

/**
 * What the events overview's rows hand on when picked: an event, or the filter preset
 * ([nu.veldezo.event_core.data.model.EventFilterPreset]) a header, sport, show-all tile or country stands for.
 */
typealias ItemSelectionHandler = (Any) -> Unit
