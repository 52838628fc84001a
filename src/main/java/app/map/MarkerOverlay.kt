package app.map

/** A participant's highlight on the map (its accuracy line and label), shown while it is selected. */
fun interface MarkerOverlay {
    /** Shows the highlight when [selected], else hides it. */
    fun a(selected: Boolean)
}
