/*
 * Builds a clamped LinearGradient over the drawing bounds. When horizontal it runs left to right
 * along the top edge; otherwise it runs top to bottom along the left edge. The color and position
 * arrays are compared and hashed by content, not identity. The cache key appends the bounds to the
 * toString text, so equal gradients over equal bounds share a key.
 */
package app.shader

import android.graphics.LinearGradient
import android.graphics.Shader
import app.common.Cancellable
import app.draw.DrawContext
import app.tracking.PresetMapper
import java.util.Objects

class LinearGradientShaderProvider(
  val colors: IntArray,
  val positions: FloatArray?,
  val isHorizontal: Boolean,
) : Cancellable(7) {
  // Key built from the provider's description and the drawing bounds.
  override fun cacheKey(left: Float, top: Float, right: Float, bottom: Float): String =
    "" + this + left + "," + top + "," + right + "," + bottom

  override fun createShader(
    context: DrawContext,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
  ): Shader {
    // Example: bounds 0,0,100,50 give a gradient from (0,0) to (100,0).
    if (isHorizontal) {
      return LinearGradient(
        left,
        top,
        right,
        top,
        colors,
        positions,
        Shader.TileMode.CLAMP,
      )
    } else {
      return LinearGradient(
        left,
        top,
        left,
        bottom,
        colors,
        positions,
        Shader.TileMode.CLAMP,
      )
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LinearGradientShaderProvider) return false
    if (!colors.contentEquals(other.colors)) return false
    // The nullable contentEquals matches two null position arrays, and a null array never equals a
    // non-null one.
    if (!positions.contentEquals(other.positions)) return false
    if (isHorizontal != other.isHorizontal) return false
    return true
  }

  override fun hashCode(): Int {
    // A null positions array hashes as 0 here, which stays consistent with equals.
    return Objects.hash(colors.contentHashCode(), positions.contentHashCode(), isHorizontal)
  }

  override fun toString(): String {
    val builder = StringBuilder()
    builder.append("LinearGradientShader(colors=")
    val argbToTile = PresetMapper(8)
    buildString {
      append("[")
      // Each color is printed as the mapper's result, not as the raw int, and this text feeds the
      // cache key.
      colors.joinTo(this, ", ") { argbToTile(it).toString() }
      append("]")
    }.let { builder.append(it) }
    builder.append(", positions=")
    builder.append(
      positions?.let {
        buildString {
          append("[")
          it.joinTo(this, ", ")
          append("]")
        }
      },
    )
    builder.append(", isHorizontal=")
    builder.append(isHorizontal)
    builder.append(")")
    return builder.toString()
  }
}
