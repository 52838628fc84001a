package nu.veldezo.event_core.feature.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import view.RoundedOutlineProvider

/**
 * Base class for bottom sheets.
 *
 * @param layoutRes Resource id of the layout to inflate.
 */
abstract class EventBaseBottomSheetFragment(@LayoutRes private val layoutRes: Int) : BottomSheetDialogFragment() {

    // Style resource of the bottom sheet dialog
    final override fun getTheme(): Int = 2132083467

    /**
     * The layout comes from the constructor argument, so subclasses only pass a resource id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout of the sheet
        return inflater.inflate(layoutRes, container)
    }

    /**
     * Subclasses call super here so every sheet gets the rounded clip.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Clip the sheet to its outline
        view.apply {
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(view)
        }
    }

    /**
     * Final, so every sheet reports "sheet_closed" to parentFragmentManager. The empty bundle
     * tells listeners only that a sheet closed, not which one.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        // Let the parent know that the sheet was closed
        parentFragmentManager.setFragmentResult(
            "sheet_closed",
            bundleOf()
        )

        // The result is sent before super.onDismiss runs.
        super.onDismiss(dialog)
    }
}
