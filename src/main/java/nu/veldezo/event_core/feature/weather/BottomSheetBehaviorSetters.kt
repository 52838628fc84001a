package nu.veldezo.event_core.feature.weather

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Whether the expanded sheet is sized to its content (setFitToContents); with false it expands
 * up to the expanded offset.
 */
fun BottomSheetBehavior<*>.J(fitToContents: Boolean) {
    isFitToContents = fitToContents
}

/**
 * The gap in pixels between the top of the parent and the expanded sheet (setExpandedOffset);
 * used when the sheet does not fit to its contents.
 */
fun BottomSheetBehavior<*>.I(offset: Int) {
    expandedOffset = offset
}
