package app.feature.compose

/**
 * A list row holder that lets go of what its last item left behind (a pending image load, an
 * image) when the list recycles it or binds it anew.
 */
interface RecyclableViewHolder {
    fun recycle() {
        clearOverlay()
        clearImage()
    }

    /** race: the race list's participant rows drop their avatar. */
    fun clearImage() {}

    /** selfie: the overlay pages clear their overlay image (what recycling does for them). */
    fun clearOverlay() {}
}
