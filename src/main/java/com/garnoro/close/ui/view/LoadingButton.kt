/*
 * Wraps an inflated layout that holds a MaterialButton and a ProgressBar, and exposes them through
 * binding. A click hides the button, shows the progress bar, then posts a shared Runnable that
 * reverses the swap on a later pass of the view's message queue. That Runnable is removed when the
 * view detaches, so a pending restore does not run afterwards.
 */
package com.garnoro.close.ui.view

import B4.i_2
import db.EventToggleBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import com.google.android.material.button.MaterialButton
import com.garnoro.close.R

class LoadingButton(context: Context, attrs: AttributeSet?) :
        RelativeLayout(context, attrs, 0) {

    companion object {
        @VisibleForTesting internal const val DEFAULT_FLAGS = 0
    }

    val binding: EventToggleBinding

    private val pendingCallback: Runnable

    init {
        // Inflating with attachToRoot false returns the layout's own root, which is then added by
        // hand and later cast to RelativeLayout for the binding.
        val view =
                LayoutInflater.from(context).inflate(R.layout.actionbar_join_agenda, this, false)
        addView(view)
        // Looks up the required child views, failing on the first one that is missing
        val primaryButton = i_2.p(R.id.primary_button, view) as MaterialButton?
                ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(R.id.primary_button)}")
        val loading = i_2.p(R.id.loading, view) as ProgressBar?
                ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(R.id.loading)}")
        binding = EventToggleBinding(view as RelativeLayout, primaryButton, loading, 3)
        pendingCallback = Runnable {
            primaryButton.visibility = VISIBLE
            loading.visibility = GONE
        }
        primaryButton.setOnClickListener {
            primaryButton.visibility = GONE
            loading.visibility = VISIBLE
            post(pendingCallback)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(pendingCallback)
    }

    fun setButtonEnabled(enabled: Boolean) {
        (binding.primaryButton as MaterialButton).isEnabled = enabled
    }

    fun setButtonText(buttonText: String) {
        (binding.primaryButton as MaterialButton).text = buttonText
    }

    /**
     * Replaces the listener set in init: the caller's listener runs first and then the restore
     * Runnable is posted, but this path does not hide the button or show the progress bar itself.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        (binding.primaryButton as MaterialButton).setOnClickListener { v ->
            l?.onClick(v)
            post(pendingCallback)
        }
    }
}
