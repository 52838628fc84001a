package ui

import binding.LayoutBinding
import databinding.FragmentStartNumberInfoBottomSheetBinding

/**
 * What a screen does with its view binding when the view is destroyed; [kind] says which screen:
 * 3 the start number info sheet, whose container lets go of its layout transition.
 */
class BindingCallback(val kind: Int) : (LayoutBinding) -> Unit {
    override fun invoke(binding: LayoutBinding) {
        when (kind) {
            3 -> (binding as FragmentStartNumberInfoBottomSheetBinding).container.layoutTransition = null
        }
    }
}
