package com.garnoro.close.ui.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garnoro.close.databinding.ViewVerificationCodeBinding

/**
 * The chat onboarding's entry of the verification code sent by text message: two halves of three
 * digits, an error line and a button that asks for a new code. A complete code goes to
 * [onCodeEntered].
 */
class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val binding: ViewVerificationCodeBinding = ViewVerificationCodeBinding.inflate(LayoutInflater.from(context), this)

    /** Gets the six digits once both halves are entered. */
    var onCodeEntered: ((String) -> Unit)? = null

    /** Shows or hides the button that asks for a new code. */
    fun setRetryButtonVisible(visible: Boolean) {
        binding.retryButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows [error] under the code, or hides the line when it is null. */
    fun setError(error: String?) {
        val errorText = binding.errorText as TextView
        errorText.text = error
        errorText.visibility = if (error == null) View.GONE else View.VISIBLE
    }
}
