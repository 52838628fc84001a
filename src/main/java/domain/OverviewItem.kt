package domain

import nu.veldezo.event_core.data.model.EventsOverview

/** The explore list's overview row. */
data class OverviewItem(val overview: EventsOverview)
