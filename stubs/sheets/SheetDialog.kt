// Stand-in for the shrunk names under which the code calls Material's bottom sheet dialog and the
// members of its behaviour (BottomSheetDialog and BottomSheetBehavior, from the registry).
package sheets

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

typealias SheetDialog = BottomSheetDialog

/** setState: moves the sheet to [state] (3 expanded, 4 collapsed, 6 half expanded...). */
fun BottomSheetBehavior<*>.M(state: Int) {
    this.state = state
}

/** skipCollapsed: whether a dragged-down sheet hides instead of stopping collapsed. */
var BottomSheetBehavior<*>.J: Boolean
    get() = skipCollapsed
    set(value) {
        skipCollapsed = value
    }

/** setPeekHeight: the height of the collapsed sheet in pixels. */
fun BottomSheetBehavior<*>.L(peekHeight: Int) {
    this.peekHeight = peekHeight
}

/** addBottomSheetCallback: [callback] hears of the sheet's slides and state changes. */
fun BottomSheetBehavior<*>.w(callback: BottomSheetBehavior.BottomSheetCallback) {
    addBottomSheetCallback(callback)
}
