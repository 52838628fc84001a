package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.garnoro.close.R
import entity.ShopProduct
import entity.Show

/**
 * The buy bar under a shop product message: the buy button, the quantity picker and the duration
 * the chosen quantity buys.
 */
class ShopProductActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Called with the product and the picked quantity when the buy button is tapped. */
    var onProductClick: ((ShopProduct, Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_shop_product_action_bar, this)
    }

    /** Sets what a tap on the buy button does. */
    fun setOnBuyClickListener(listener: (ShopProduct, Int) -> Unit) {
        onProductClick = listener
    }

    /**
     * Gives the bar the message background colour of [show] (hex digits, with or without '#');
     * a show without a valid colour leaves the bar as it is.
     */
    fun setShowBackgroundColor(show: Show) {
        val hex = show.chatMessageBackgroundColor?.trim()?.removePrefix("#") ?: return
        val color = runCatching { Color.parseColor("#$hex") }.getOrNull() ?: return
        setBackgroundColor(color)
    }
}

/** Sets what a tap on buy does, for a binding field that holds the buy bar typed as a plain view. */
fun android.view.View.setOnBuyClickListener(listener: (ShopProduct, Int) -> Unit) {
    (this as ShopProductActionBar).setOnBuyClickListener(listener)
}
