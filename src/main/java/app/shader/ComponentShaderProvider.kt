/*
 * Renders a ShaderComponent once into a square bitmap and turns it into a BitmapShader tiled with
 * the given mode on each axis. The bitmap side is the component size in pixels, doubled when
 * checker is set. A ShaderDrawBlock does the drawing while the draw context's canvas points at
 * that bitmap. Equality and hashing cover every constructor value.
 */
package app.shader

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import app.common.Cancellable
import app.draw.DrawContext
import ui.chart.ShaderComponent

class ComponentShaderProvider(
  val component: ShaderComponent,
  val componentSizeDp: Float,
  val checker: Boolean,
  val xTileMode: Shader.TileMode,
  val yTileMode: Shader.TileMode,
) : Cancellable(7) {
  override fun createShader(
    context: DrawContext,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
  ): Shader {
    // Example: density 2.0 and 10 dp give 20 px, so the bitmap is 40 px square with checker on.
    // The product is truncated to Int before it is doubled.
    val size = (context.metrics.density() * componentSizeDp).toInt() * (if (checker) 2 else 1)
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val drawBlock = ShaderDrawBlock(this, context, context, size)
    // Draws into the bitmap by temporarily swapping the context's canvas.
    val previousCanvas = context.canvas
    context.canvas = canvas
    drawBlock.draw()
    // Restoring the previous canvas keeps later drawing on this context going to its original
    // target instead of the shader bitmap.
    context.canvas = previousCanvas
    return BitmapShader(bitmap, xTileMode, yTileMode)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ComponentShaderProvider) return false
    if (component != other.component) return false
    // compareTo counts NaN as equal to itself and 0.0 as different from -0.0, which matches how
    // Float.hashCode treats those values.
    if (componentSizeDp.compareTo(other.componentSizeDp) != 0) return false
    if (checker != other.checker) return false
    if (xTileMode != other.xTileMode) return false
    if (yTileMode != other.yTileMode) return false
    return true
  }

  override fun hashCode(): Int {
    var result = component.hashCode()
    result = 31 * result + componentSizeDp.hashCode()
    result = 31 * result + checker.hashCode()
    result = 31 * result + xTileMode.hashCode()
    result = 31 * result + yTileMode.hashCode()
    return result
  }

  override fun toString(): String =
    "ComponentShaderProvider(component=$component, componentSizeDp=$componentSizeDp, checker=$checker, xTileMode=$xTileMode, yTileMode=$yTileMode)"
}
