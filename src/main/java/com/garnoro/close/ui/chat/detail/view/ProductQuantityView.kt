package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Spinner

/**
 * The quantity picker of the shop product bar: a row in view_shop_product_action_bar holding a
 * spinner over [numberList], the quantities the buyer can pick.
 */
class ProductQuantityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The quantities offered, in the order the spinner shows them. */
    val numberList = ArrayList<Int>()

    /** The picker's views. */
    val quantityBinding = QuantityBinding(Spinner(context))

    init {
        addView(quantityBinding.productQuantitySpinner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** The views of the quantity picker. */
    class QuantityBinding(val productQuantitySpinner: Spinner)
}
