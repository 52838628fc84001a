package nu.veldezo.event_core.feature.image_overlay

import nu.veldezo.event_core.data.model.Event

/** The event's cover image URL, or an empty URL while there is no event or it has no image. */
val Event?.coverImage: String
    get() = this?.imageUrl.orEmpty()

/** The event's tracking map image URL, or an empty URL while there is no event or it has none. */
val Event?.trackingImage: String
    get() = this?.trackingImageUrl.orEmpty()
