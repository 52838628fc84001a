package app.tracking

import app.callbacks.ExploreAnalytics
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** The analytics of the tracking map: those of its map view model. */
val TrackingMapFragment.analytics: ExploreAnalytics
    get() = mapViewModel.exploreAnalytics
