package app.callbacks

import nu.veldezo.event_core.data.model.CountryCount

/** The country a count belongs to, as its ISO alpha-2 code. */
val CountryCount.country: String get() = key
