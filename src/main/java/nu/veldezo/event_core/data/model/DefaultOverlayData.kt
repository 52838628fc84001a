package nu.veldezo.event_core.data.model

import nu.veldezo.event_core.R

/**
 * The overlay used when the selected event offers none of its own.
 */
val defaultOverlayData: DynamicOverlayData = DynamicOverlayData(R.string.participants)
