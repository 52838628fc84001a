package app.main

import nu.veldezo.event_core.data.model.Sport

/** The events overview's filter: the sports it keeps. */
class ExploreFilter(var sportsSelected: MutableList<Sport>)
