package app.holders

import android.view.View
import db.DashboardBinding

// The views of a participant row's DashboardBinding (variant 3) under the names its holder uses.

/** The live tracking button. */
val DashboardBinding.button: View get() = slider

/** The donut showing how far the participant is. */
val DashboardBinding.progressBar: View get() = contentView

/** The participant's avatar. */
val DashboardBinding.image: View get() = marker
