// Stand-in for Vico's Component: something drawn into the given bounds.
package ui.chart

import app.draw.DrawContext

interface ShaderComponent {
    fun draw(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float)
}
