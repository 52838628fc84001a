package bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import binding.LayoutBinding

/**
 * View binding of item_event, an event row: its banner, logo, name, live marker, country flag,
 * place ([locationContainer] holds it), sports text and the sport chips that [sportsFlow] lays out
 * in [contentLayout]; [variant] names the layout it was made for (0: item_event).
 */
class ItemEventBinding(
    val root: ConstraintLayout,
    val locationContainer: View,
    val sportsView: TextView,
    val liveIcon: ImageView,
    val countryFlag: ImageView,
    val logo: ImageView,
    val locationView: TextView,
    val banner: ImageView,
    val nameView: TextView,
    val contentLayout: ConstraintLayout,
    val sportsFlow: Flow,
    val variant: Int,
) : LayoutBinding
