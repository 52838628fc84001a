package app.callbacks

import nu.veldezo.event_core.data.model.SocialLink

/** The name of the social network the link leads to, as its type gives it ("instagram"). */
val SocialLink.name: String
    get() = type
