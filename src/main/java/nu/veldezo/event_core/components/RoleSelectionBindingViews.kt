package nu.veldezo.event_core.components

import android.view.View
import db.RoleSelectionBinding

/** The first of the three child views a component binds: the one passed first to the binding. */
val RoleSelectionBinding.firstView: View
    get() = primaryAction

/** The second of the three child views a component binds. */
val RoleSelectionBinding.secondView: View
    get() = secondaryLabel

/** The third of the three child views a component binds. */
val RoleSelectionBinding.thirdView: View
    get() = extraView
