package app.event

import nu.veldezo.event_core.data.model.TimingLoop

/**
 * The title a timing loop's map marker shows: the loop's name.
 */
val TimingLoop.title: String
    get() = name
