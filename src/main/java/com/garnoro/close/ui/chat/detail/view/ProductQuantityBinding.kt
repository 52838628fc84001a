package com.garnoro.close.ui.chat.detail.view

import android.view.View
import android.widget.Spinner
import androidx.viewbinding.ViewBinding

/** The views of the quantity picker: its spinner of quantities. */
class ProductQuantityBinding(
    val rootView: View,
    val productQuantitySpinner: Spinner,
) : ViewBinding {
    override val root: View get() = rootView
}
