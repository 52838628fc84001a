package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.garnoro.close.R
import entity.Show
import entity.ShopProduct

/**
 * The buy bar under a shop product message: the buy button, the quantity picker and the duration
 * the chosen quantity buys. [onProductClick] is told the product and quantity when the user buys.
 */
class ShopProductActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var onProductClick: ((ShopProduct, Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_shop_product_action_bar, this)
    }

    /** Buying a product (with the quantity picked) now calls [listener]. */
    fun setOnBuyClickListener(listener: (ShopProduct, Int) -> Unit) {
        onProductClick = listener
    }

    /** Colours the bar like the messages of [show]; a show without a colour leaves it as it is. */
    fun setShowBackgroundColor(show: Show) {
        val hex = show.chatMessageBackgroundColor?.takeIf { it.isNotEmpty() } ?: return
        try {
            setBackgroundColor(Color.parseColor(if (hex.startsWith("#")) hex else "#$hex"))
        } catch (e: IllegalArgumentException) {
            // Not a colour: the bar keeps its own background.
        }
    }
}
