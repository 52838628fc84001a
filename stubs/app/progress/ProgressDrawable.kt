// Stand-in for AndroidX's CircularProgressDrawable under the name the code calls: a spinning arc in
// the ring's colours, drawn around the centre of the bounds.
package app.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

class ProgressDrawable(context: Context) : Drawable(), Animatable {

    /** The ring: its radius, stroke, paint and colours. */
    class Ring {
        val paint: Paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.SQUARE
        }

        /** The radius of the ring's centre line, in pixels. */
        var centerRadius: Float = 0f

        /** The stroke width, in pixels. */
        var strokeWidth: Float = 5f

        /** The colours the arc takes in turn. */
        var colors: IntArray = intArrayOf(0xff000000.toInt())

        var colorIndex: Int = 0
            private set

        /** Draws with colours[index]. */
        fun setColorIndex(index: Int) {
            colorIndex = index
            paint.color = colors[index]
        }
    }

    val ring = Ring()

    private var rotation = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1332L
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
        addUpdateListener {
            rotation = it.animatedValue as Float
            invalidateSelf()
        }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: android.animation.Animator) {
                ring.setColorIndex((ring.colorIndex + 1) % ring.colors.size)
            }
        })
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val radius = if (ring.centerRadius > 0f) ring.centerRadius
        else (minOf(bounds.width(), bounds.height()) - ring.strokeWidth) / 2f
        val arc = RectF(
            bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
            bounds.exactCenterX() + radius, bounds.exactCenterY() + radius,
        )
        canvas.drawArc(arc, rotation * 360f - 90f, 270f, false, ring.paint)
    }

    override fun setAlpha(alpha: Int) {
        ring.paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        ring.paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        animator.start()
    }

    override fun stop() {
        animator.cancel()
        rotation = 0f
        invalidateSelf()
    }

    override fun isRunning(): Boolean = animator.isRunning
}
