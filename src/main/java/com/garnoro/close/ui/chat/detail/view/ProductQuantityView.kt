package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The quantity picker of the shop product bar: a row in view_shop_product_action_bar.
 */
class ProductQuantityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
