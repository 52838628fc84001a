package com.garnoro.close.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * The horizontally scrolling strip of images the user picks from in the chat media screen.
 */
class ImageSelectorScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs)
