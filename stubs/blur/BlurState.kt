// Stand-in for the shrunk internal of a Compose background-blur modifier (the state shared by a
// blur source and the areas blurred over it) under the name the code calls.
package blur

import geometry.Bounds
import graphics.AreaShape
import kotlinx.coroutines.flow.MutableStateFlow

/** The areas blurred over one blur source. */
class BlurState {
    @JvmField
    val areas = Areas()

    /** One area to blur: its style, its shape and where it lies in the window. */
    class Region(style: BlurStyle = BlurStyle(), shape: AreaShape = AreaShape.Rectangle) {
        @JvmField
        val style: MutableStateFlow<BlurStyle> = MutableStateFlow(style)

        @JvmField
        val shape: MutableStateFlow<AreaShape> = MutableStateFlow(shape)

        /** The area's bounds in window coordinates; null while the area is not placed. */
        @Volatile
        @JvmField
        var boundsInWindow: Bounds? = null
    }

    /** An immutable list of the areas, as they were when [Areas.current] was called. */
    class Snapshot(@JvmField val items: List<Region>)

    /** The registered areas, read as one [Snapshot]. */
    class Areas {
        @Volatile
        private var snapshot = Snapshot(emptyList())

        fun current(): Snapshot = snapshot
    }
}
