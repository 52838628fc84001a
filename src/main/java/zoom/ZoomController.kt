package zoom

/** Holds the map's zoom scale. */
class ZoomController {
    val zoom = Zoom()

    class Zoom {
        var scale = 1f
            private set

        fun setScale(scale: Float) {
            this.scale = scale
        }
    }
}
