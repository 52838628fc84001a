package activity

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose subclass fills its content in [setupContent] once the view exists;
 * [enabled] is whether the user may dismiss it (back, a tap outside, a swipe down).
 */
abstract class BaseBottomSheetDialog(private val enabled: Boolean) : BottomSheetDialogFragment() {

    abstract fun setupContent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = enabled
        setupContent()
    }
}
