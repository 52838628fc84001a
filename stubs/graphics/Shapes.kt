// Stand-in for the shrunk Compose graphics shape presets (RectangleShape) under the name the code
// calls.
package graphics

object Shapes {
    @JvmField
    val RECTANGLE: AreaShape = AreaShape.Rectangle
}
