package app.participant3

/** The items of the profile setup's image page, as the map layer's supplier (kind 3) reads them. */
object ProfileSetupImageFragmentFactory {
    @JvmField
    val items: MutableList<Any?> = mutableListOf()
}
