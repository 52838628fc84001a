/*
 * Creates component shader providers that tile in both directions.
 */
package app.shader

import android.graphics.Shader
import ui.chart.ShaderComponent

object ShaderProviderFactory {
  /**
   * Only bit 0x4 of useChecker matters: 4 or 5 turns the checker on, while 3 does not.
   */
  @JvmStatic
  fun createRepeatingComponentShader(
    component: ShaderComponent,
    componentSizeDp: Float,
    useChecker: Int,
  ) = ComponentShaderProvider(
    component,
    componentSizeDp,
    useChecker and 0x4 != 0,
    Shader.TileMode.REPEAT,
    Shader.TileMode.REPEAT,
  )
}
