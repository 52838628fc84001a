// Stand-in for Vico's DynamicShader: gives the shader for the bounds being drawn.
package app.shader

import android.graphics.Shader
import app.draw.DrawContext

interface ShaderProvider {
    fun provideShader(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float): Shader
}
