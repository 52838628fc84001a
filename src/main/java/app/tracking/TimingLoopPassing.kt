package app.tracking

import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType

/** Whether passing [this] loop is sent to the GPS server: every loop but the start, where tracking begins. */
val TimingLoop.requiresPassing: Boolean
    get() = type != TimingLoopType.START
