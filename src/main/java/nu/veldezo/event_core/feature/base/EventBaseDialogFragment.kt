package nu.veldezo.event_core.feature.base

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Base class for dialog fragments.
 *
 * @param layoutRes Resource id of the layout to inflate.
 */
abstract class EventBaseDialogFragment(@LayoutRes layoutRes: Int) : DialogFragment(layoutRes) {

    // Style resource of the dialog
    final override fun getTheme(): Int = 2132083468

    /**
     * Final, so every dialog gets the same size. If the dialog has no window yet, setLayout is
     * skipped.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {

        // Full width, with the height wrapping the content
        window?.setLayout(
            MATCH_PARENT,
            WRAP_CONTENT
        )
    }
}
