// Stand-in for Vico's CacheableDynamicShader (merged under this shrunk name): creates a shader once per key
// built from the bounds and hands the cached one back after.
package app.common

import android.graphics.Shader
import app.draw.DrawContext
import app.shader.ShaderProvider

abstract class Cancellable(@JvmField val kind: Int) : ShaderProvider {
    private val cache = HashMap<String, Shader>()

    abstract fun createShader(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float): Shader

    open fun cacheKey(left: Float, top: Float, right: Float, bottom: Float): String = "$left,$top,$right,$bottom"

    override fun provideShader(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float): Shader =
        cache.getOrPut(cacheKey(left, top, right, bottom)) { createShader(context, left, top, right, bottom) }
}
