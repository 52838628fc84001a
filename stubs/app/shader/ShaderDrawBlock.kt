// Stand-in for Vico's drawing block of a component shader: draws the component over the tile, or in two
// opposite quarters when the tile is a checker.
package app.shader

import app.draw.DrawContext

class ShaderDrawBlock(
    private val provider: ComponentShaderProvider,
    private val outer: DrawContext,
    private val context: DrawContext,
    private val size: Int,
) {
    fun draw() {
        val full = size.toFloat()
        if (provider.checker) {
            val half = full / 2
            provider.component.draw(context, 0f, 0f, half, half)
            provider.component.draw(context, half, half, full, full)
        } else {
            provider.component.draw(context, 0f, 0f, full, full)
        }
    }
}
