// Stand-in for the chart library's Compose theme under the name the code calls.
package theme

import android.graphics.Color
import app.dispatch.ComposerImpl

object ChartThemes {
    /** The colors charts draw with, packed as android.graphics.Color packs them. */
    data class Theme(val lineColor: Long)

    /** The library's light theme: grey lines. */
    private val light = Theme(Color.pack(0xFFBCBFC2.toInt()))

    /** The theme the host provides under this object's key, else the light theme. */
    @JvmStatic
    fun current(composer: ComposerImpl): Theme = composer.consume(ChartThemes) as Theme? ?: light
}
