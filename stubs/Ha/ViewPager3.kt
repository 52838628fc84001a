// Stand-in for the shrunk vertical view pager of the chat library under the name the code calls:
// AndroidX's ViewPager turned on its side.
package Ha

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A [ViewPager] whose pages follow each other top to bottom: vertical swipes page, and each page
 * is drawn shifted vertically instead of horizontally.
 */
open class ViewPager3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    init {
        setPageTransformer(true) { page, position ->
            // Undo the pager's horizontal shift and move the page by its height instead.
            page.translationX = page.width * -position
            page.translationY = if (position in -1f..1f) position * page.height else 0f
        }
        overScrollMode = OVER_SCROLL_NEVER
    }

    /** Swaps the event's axes, scaled to this view's size, so the pager reads vertical moves as horizontal. */
    private fun swapAxes(ev: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()
        if (width > 0f && height > 0f) ev.setLocation(ev.y / height * width, ev.x / width * height)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapAxes(ev))
        // Children get the event as it came.
        swapAxes(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = super.onTouchEvent(swapAxes(ev))

    /**
     * The pager's mPopulatePending: while true, the next layout pass does not populate pages, as
     * during a touch-up that is still settling. Clearing it lets a jump populate at once.
     */
    var populatePending: Boolean
        get() = populatePendingField.getBoolean(this)
        set(value) = populatePendingField.setBoolean(this, value)

    /**
     * The pager's own setCurrentItemInternal with the shrunk argument order: goes to [item], with
     * a smooth scroll at [velocity] when [smoothScroll], even when [item] is already current when
     * [always].
     */
    fun setCurrentItemInternal(item: Int, velocity: Int, smoothScroll: Boolean, always: Boolean) {
        setCurrentItemInternalMethod.invoke(this, item, smoothScroll, always, velocity)
    }

    private companion object {
        val populatePendingField = ViewPager::class.java.getDeclaredField("mPopulatePending").apply { isAccessible = true }
        val setCurrentItemInternalMethod = ViewPager::class.java.getDeclaredMethod(
            "setCurrentItemInternal",
            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        ).apply { isAccessible = true }
    }
}
