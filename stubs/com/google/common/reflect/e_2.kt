// Stand-in for four shrunk helpers under the name the code calls: N logs a warning and l a debug
// message (the camera library's Logger); F remembers a chart line component (the chart library's
// rememberLineComponent); b gives the chat SDK module's build version name (its BuildConfig).
package com.google.common.reflect

import android.graphics.Color
import android.os.Build
import android.util.Log
import app.dispatch.Composer
import app.dispatch.ComposerImpl
import component.LineComponent
import fill.Fill
import fill.Insets
import graphics.AreaShape
import runtime.ComposerCompanion

object e_2 {
    /**
     * The version name the chat SDK module was built with; the same version its user service
     * reports as the app version ("1.7.0 (10700)").
     */
    @JvmStatic
    fun b(): String = "1.7.0"

    /** Logs [message] as a debug message under [tag]. */
    @JvmStatic
    fun l(tag: String, message: String) {
        Log.d(loggerTag(tag), message)
    }

    // Platform tags were limited to 23 characters before API 26.
    private fun loggerTag(tag: String): String =
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag.substring(0, 23) else tag

    /** Whether debug messages under [tag] are logged. */
    @JvmStatic
    fun x(tag: String): Boolean = Log.isLoggable(loggerTag(tag), Log.DEBUG)

    /** Logs [message] as a warning under [tag]. */
    @JvmStatic
    fun N(tag: String, message: String) {
        Log.w(loggerTag(tag), message)
    }

    /**
     * A line component, remembered until one of its arguments changes. Bits of [defaults]: 1 fill
     * (black), 2 thickness (1 dp), 4 shape (rectangle), 8 margins (none), 16 stroke fill (clear),
     * 32 stroke thickness (0 dp).
     */
    @JvmStatic
    fun F(
        fill: Fill?,
        thicknessDp: Float,
        shape: AreaShape?,
        margins: Insets?,
        strokeFill: Fill?,
        strokeThicknessDp: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ): LineComponent {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceGroup(-1434307786)
        val resolvedFill = if ((defaults and 1) != 0) Fill(Color.BLACK) else fill!!
        val resolvedThickness = if ((defaults and 2) != 0) 1f else thicknessDp
        val resolvedShape = if ((defaults and 4) != 0) AreaShape.Rectangle else shape!!
        val resolvedMargins = if ((defaults and 8) != 0) Insets.ZERO else margins!!
        val resolvedStrokeFill = if ((defaults and 16) != 0) Fill.CLEAR else strokeFill!!
        val resolvedStrokeThickness = if ((defaults and 32) != 0) 0f else strokeThicknessDp.toFloat()
        val invalid =
            composerImpl.changed(resolvedFill) or composerImpl.changed(resolvedThickness) or
                composerImpl.changed(resolvedShape) or composerImpl.changed(resolvedMargins) or
                composerImpl.changed(resolvedStrokeFill) or composerImpl.changed(resolvedStrokeThickness)
        var remembered = composerImpl.rememberedValue()
        if (invalid || remembered === ComposerCompanion.EMPTY) {
            remembered =
                LineComponent(
                    resolvedFill, resolvedThickness, resolvedShape, resolvedMargins, resolvedStrokeFill,
                    resolvedStrokeThickness,
                )
            composerImpl.updateRememberedValue(remembered)
        }
        composerImpl.end(false)
        return remembered as LineComponent
    }
}
