package com.garnoro.close.ui.view

import android.view.View
import java.util.WeakHashMap

private val enableRunnables = WeakHashMap<LoadingButton, Runnable>()

/**
 * Enables the button's primary button again. It is one instance per button, so a pending run can
 * be removed before the next one is posted.
 */
val LoadingButton.enableRunnable: Runnable
    get() = synchronized(enableRunnables) {
        enableRunnables.getOrPut(this) { Runnable { (binding.primaryButton as View).isEnabled = true } }
    }

/** Releases the tap guard of the wrapped listener: the same re-enabling as [enableRunnable]. */
val LoadingButton.releaseRunnable: Runnable
    get() = enableRunnable
