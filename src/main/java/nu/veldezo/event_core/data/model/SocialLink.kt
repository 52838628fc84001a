package nu.veldezo.event_core.data.model


/**
 * One social media link; type names the network, for example "instagram".
 */
data class SocialLink(
    val type: String,
    val url: String,
)
