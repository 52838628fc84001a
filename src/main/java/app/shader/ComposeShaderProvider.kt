/*
 * Combines a component-tiled shader and a linear gradient into one ComposeShader, blended with a
 * Porter-Duff mode. Both inner providers receive the same context and bounds. Equality delegates
 * to each part, so two compose providers match only when their component, gradient and mode all
 * match.
 */
package app.shader

import android.graphics.ComposeShader
import android.graphics.Shader
import app.draw.DrawContext

class ComposeShaderProvider(
  val first: ComponentShaderProvider,
  val second: LinearGradientShaderProvider,
  val mode: PorterDuffModeWrapper,
) : ShaderProvider {
  override fun provideShader(
    context: DrawContext,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
  ): Shader {
    val firstShader = first.provideShader(context, left, top, right, bottom)
    val secondShader = second.provideShader(context, left, top, right, bottom)
    // Android's ComposeShader treats the first shader as the blend destination and the second as
    // the source.
    return ComposeShader(firstShader, secondShader, mode.mode)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ComposeShaderProvider) return false
    if (!first.equals(other.first)) return false
    if (!second.equals(other.second)) return false
    if (!mode.equals(other.mode)) return false
    return true
  }

  override fun hashCode(): Int {
    var result = first.hashCode()
    result = 31 * result + second.hashCode()
    result = 31 * result + mode.hashCode()
    return result
  }

  override fun toString(): String {
    return "ComposeShaderProvider(first=$first, second=$second, mode=$mode)"
  }
}
