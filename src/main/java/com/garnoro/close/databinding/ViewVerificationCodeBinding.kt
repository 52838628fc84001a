package com.garnoro.close.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import binding.LayoutBinding
import com.garnoro.close.R

/**
 * View binding of view_verification_code: the two halves of the code sent by text message, the
 * error line under them and the button that asks for a new code.
 */
class ViewVerificationCodeBinding(
    val root: LinearLayout,
    val firstInput: View,
    val secondInput: View,
    val errorText: View,
    val retryButton: View,
) : LayoutBinding {

    companion object {
        /** Inflates view_verification_code into [parent], attached to it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewVerificationCodeBinding {
            val root = inflater.inflate(R.layout.view_verification_code, parent, false) as LinearLayout
            parent.addView(root)
            return ViewVerificationCodeBinding(
                root,
                root.requireViewById<View>(R.id.first_input),
                root.requireViewById<View>(R.id.second_input),
                root.requireViewById<View>(R.id.error_text),
                root.requireViewById<View>(R.id.retry_button),
            )
        }
    }
}
