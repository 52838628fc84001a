package com.garnoro.close.ui.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The chat onboarding's entry of the verification code sent by text message. */
class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
