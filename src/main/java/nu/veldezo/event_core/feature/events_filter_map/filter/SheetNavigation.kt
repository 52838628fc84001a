package nu.veldezo.event_core.feature.events_filter_map.filter

import androidx.fragment.app.DialogFragment

/** The way back out of a sheet: popping it closes the sheet. */
class SheetNavigation(private val sheet: DialogFragment) {
    fun pop() {
        sheet.dismiss()
    }
}

/** The filter sheet's way back to the screen below it. */
val EventFilterBottomSheetFragment.navigation: SheetNavigation
    get() = SheetNavigation(this)
