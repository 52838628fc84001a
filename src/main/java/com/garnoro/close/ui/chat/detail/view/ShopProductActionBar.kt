package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.garnoro.close.R

/**
 * The buy bar under a shop product message: the buy button, the quantity picker and the duration
 * the chosen quantity buys.
 */
class ShopProductActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_shop_product_action_bar, this)
    }
}
