package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Spinner

/**
 * Lets the buyer pick how many of a shop product to buy: a spinner over [numberList], which the
 * shop row fills with the product's allowed quantities.
 */
class ProductQuantityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val numberList = ArrayList<Int>()

    val quantityBinding: ProductQuantityBinding

    init {
        val spinner = Spinner(context)
        addView(spinner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        quantityBinding = ProductQuantityBinding(this, spinner)
    }
}
