package nu.veldezo.event_core.data.model

/** The colour a header button is drawn in. */
enum class HeaderButtonColor {
    PRIMARY,
    SECONDARY,
    TRANSPARENT,
    DEFAULT,
}
