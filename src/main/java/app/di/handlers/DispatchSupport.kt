package app.di.handlers

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.sync.DispatchHolder
import app.ui.ColorStates
import app.util2.SportUiUtils
import core.FeatureCardListener
import db.IconSwitchBinding
import featureactions.FeatureClickListener
import features.setFeatureClickListener
import feed.FeatureCardViewHolder
import holders.PrimaryFeatureViewHolder
import holders.SecondaryFeatureViewHolder
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment

// The members the shared callbacks reach under the names they call them by.

/** The logger of a dependency container (a kind-1 holder): its third slot. */
val DispatchHolder.logger: Any?
    get() = third

/** The instance registry of a dependency container (a kind-1 holder): its second slot. */
val DispatchHolder.registry: Any?
    get() = second

/** A colour as a state list with that one colour for every state. */
fun SportUiUtils.Companion.toColorStateList(color: Int): ColorStateList = ColorStateList.valueOf(color)

/**
 * Makes [button] open the feature of [holder]'s row through [listener]; while that feature is off a
 * tap says that it is unavailable.
 */
fun SportUiUtils.Companion.bindPrimaryFeatureButton(holder: PrimaryFeatureViewHolder, button: AppCompatButton, listener: FeatureClickListener) {
    val feature = holder.feature ?: return
    setFeatureClickListener(button, arrayOf(feature), true) { listener.onFeatureClick(feature) }
}

/** Makes [button] open the feature of [holder]'s row through [listener]; while it is off a tap does nothing. */
fun SportUiUtils.Companion.bindSecondaryFeatureButton(holder: SecondaryFeatureViewHolder, button: AppCompatButton, listener: FeatureClickListener) {
    val feature = holder.feature ?: return
    setFeatureClickListener(button, arrayOf(feature), false) { listener.onFeatureClick(feature) }
}

/** Makes [button] tell [listener] the position of [holder]'s card; taps while it has none are ignored. */
fun SportUiUtils.Companion.bindFeatureCardButton(holder: FeatureCardViewHolder, button: AppCompatButton, listener: FeatureCardListener) {
    button.setOnClickListener {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) listener.onFeatureCardClick(position)
    }
}

/**
 * Shows one notification setting in [row]: the text [text], the switch set to [checked] in the
 * selected event's colour, and the divider below it only with [showDivider].
 */
fun ProfileSetupNotificationsFragment.Companion.bindSwitchRow(row: IconSwitchBinding, text: Int, showDivider: Boolean, checked: Boolean) {
    val primary = ColorStates.primaryColor()
    row.iconView.imageTintList = ColorStateList.valueOf(primary)
    row.textView.setText(text)
    row.switchView.thumbTintList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
        intArrayOf(primary, android.graphics.Color.LTGRAY)
    )
    row.switchView.isChecked = checked
    row.dividerView.isVisible = showDivider
}
