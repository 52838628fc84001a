package ui.splits

import android.view.View
import db.RoleSelectionBinding

/**
 * The views of a [RoleSelectionBinding] made for a sport header row (variant 17), by their part in
 * that row: the sport icon, the separator before the transition time, and that time's label.
 */
val RoleSelectionBinding.detail: View
    get() = primaryAction

/** The separator between the sport icon and the transition label. */
val RoleSelectionBinding.accessory: View
    get() = secondaryLabel

/** The label of the transition time. */
val RoleSelectionBinding.label: View
    get() = extraView
