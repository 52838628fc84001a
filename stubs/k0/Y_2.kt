// Stand-in for the shrunk Compose foundation Image measure policy under the name the code calls:
// the image node is a leaf, sized by its modifier (the painter modifier gives it the painter's
// size).
package k0

class Y_2 private constructor() {
    override fun toString(): String = "ImageMeasurePolicy"

    companion object {
        @JvmField
        val a = Y_2()
    }
}
