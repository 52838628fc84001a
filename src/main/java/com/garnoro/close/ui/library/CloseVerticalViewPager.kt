/*
 * Extends ViewPager3 only to guard touch interception: if the base class throws
 * IllegalArgumentException while deciding whether to intercept, the event is left to the children.
 */
package com.garnoro.close.ui.library

import Ha.ViewPager3

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import ri.LogTags

class CloseVerticalViewPager @JvmOverloads constructor(
        ctx: Context, attrs: AttributeSet
) : ViewPager3(ctx, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // the exception is swallowed and the touch is not intercepted
            val logLevel = LogTags.logLevel
            false
        }
    }

}
