package app.event.ui

/** The style tinted with the event's accent colour (the primary participant's). */
val AccentTint: TintedStyle
    get() = PrimaryTintStyle.PRIMARY
