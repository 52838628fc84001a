/*
 * Feeds the settings screen's RecyclerView by turning ListItem rows into preference view holders.
 * getItemViewType maps each row subtype to a SettingsType ordinal. onCreateViewHolder inflates the
 * matching layout and checks for its required child views. onBindViewHolder hands each holder its
 * item together with whether a divider should show. Clickable rows get a SettingsItemClickHandler
 * and switch rows a SettingsSwitchHandler, each built around this adapter. New lists are compared
 * with DIFF_CALLBACK, so only changed rows are rebound.
 */
package app.settings

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import app.binding.ProfileCardBinding
import app.callbacks.FollowerDiffCallback
import db.RoleSelectionBinding as ListItemRoleSelectionBinding
import app.databinding.ListItemSwitchBinding
import db.TextPairBinding
import event.state.EventState
import app.event.ui.Button
import app.event.ui.HeaderItem
import app.event.ui.Image
import app.event.ui.ListItem
import app.event.ui.LoadingItem
import app.event.ui.IconToggleItem
import app.event.ui.SwitchNotification
import app.event.ui.ValueButtonItem
import app.settings3.BaseSettingsPreference
import app.settings3.EmptyHolder
import app.settings3.ListItemHolder
import app.settings3.SwitchItemHolder
import app.settings3.ToggleItemHolder
import B4.i_2
import graphics.withAlpha
import theme.themeColor
import com.github.lzyzsd.circleprogress.DonutProgress
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.SettingsType
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * The primary constructor takes a ready SettingsActions, while listener receives the
 * SettingsButtonAction of a tapped row; both are public vals, so handlers given this adapter can
 * reach them.
 */
class SettingsAdapter(
    val listener: (SettingsButtonAction) -> Unit,
    val actions: SettingsActions
) : ListAdapter<ListItem, BaseSettingsPreference>(DIFF_CALLBACK) {

    /** Built from the two callbacks of the settings screen: row taps and switch changes. */
    constructor(
        itemClickListener: (SettingsButtonAction) -> Unit,
        settingsSwitchCallback: (SettingsSwitchAction, Boolean) -> Unit,
    ) : this(itemClickListener, SettingsActions(settingsSwitchCallback))

    companion object {
        // A single diff callback shared by every adapter instance, which ListAdapter uses to
        // compare the old and new lists when a list is submitted.
        val DIFF_CALLBACK = FollowerDiffCallback<ListItem>(3)
    }

    /**
     * View types are SettingsType ordinals, and onCreateViewHolder compares against the same
     * ordinals, so reordering that enum keeps the two methods in step. SwitchNotification rows get
     * SWITCH_REMOTE, which has no branch of its own and so falls to the SwitchItemHolder default.
     * IconToggleItem rows get SWITCH_NOTIFICATION and a ToggleItemHolder. Any other item yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Image -> SettingsType.IMAGE.ordinal
            is HeaderItem -> SettingsType.HEADER.ordinal
            is LoadingItem -> SettingsType.SPACE.ordinal
            is Button -> SettingsType.BUTTON.ordinal
            is SwitchNotification -> SettingsType.SWITCH_REMOTE.ordinal
            is IconToggleItem -> SettingsType.SWITCH_NOTIFICATION.ordinal
            is ValueButtonItem -> SettingsType.VALUE_BUTTON.ordinal
            else -> 0
        }
    }

    /**
     * Example: for rows [Header, Button, Button, Header], position 1 sees a Button next and gets
     * true, position 2 sees a Header and gets false, and position 3 is last and gets false. A
     * LoadingItem or a null next row also gives false.
     */
    override fun onBindViewHolder(holder: BaseSettingsPreference, position: Int) {
        holder.onPreferenceChanged(
            getItem(position),
            // A divider is shown only when a regular item follows
            (position + 1).let { nextItemIndex ->
                if (nextItemIndex < currentList.size) {
                    when (currentList[nextItemIndex]) {
                        null, is HeaderItem, is LoadingItem -> false
                        else -> true
                    }
                } else {
                    false
                }
            })
    }

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView attaches the row itself.
     * When a required child view is absent, the branch throws a NullPointerException that names
     * the resource, so layouts and these lookups must change together.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSettingsPreference {
        return when (viewType) {
            // missingId is moved forward just before each lookup, so on failure it holds the ID of
            // the view that was absent; for example, a null icon leaves it at the icon lookup's
            // ID. The CardView and DonutProgress are only checked for presence and are not passed
            // to the binding.
            SettingsType.IMAGE.ordinal -> {
                // Each clickable row type builds its own SettingsItemClickHandler with a different
                // second argument: 0 here, 1 for BUTTON and 2 for VALUE_BUTTON.
                val clickHandler = SettingsItemClickHandler(this, 0)
                val view = LayoutInflater.from(parent.context).inflate(2131558735, parent, false)
                // Tracks the first required view that could not be found
                var missingId = 2131362064
                val image = i_2.p(2131362064, view) as ImageView?
                if (image != null) {
                    missingId = 2131362685
                    val icon = i_2.p(2131362685, view) as ImageView?
                    if (icon != null) {
                        missingId = 2131362688
                        if (i_2.p(2131362688, view) as CardView? != null) {
                            missingId = 2131362731
                            val title = i_2.p(2131362731, view) as TextView?
                            if (title != null) {
                                missingId = 2131363048
                                if (i_2.p(2131363048, view) as DonutProgress? != null) {
                                    // The root is cast rather than looked up, so the layout's root
                                    // must be a ConstraintLayout or a ClassCastException follows.
                                    val layout = view as ConstraintLayout
                                    return ListItemHolder(
                                        ListItemRoleSelectionBinding(layout, image, icon, title, 14),
                                        clickHandler,
                                        0.toByte()
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // The inflated root itself is the TextView, passed as both the root and the text view
            // of the binding.
            SettingsType.HEADER.ordinal -> {
                val view: View? = LayoutInflater.from(parent.context).inflate(2131558734, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val textView = view as TextView
                ListItemHolder(
                    TextPairBinding(textView, textView, 3)
                )
            }

            // LoadingItem rows bind only the root view into an EmptyHolder, and no child views are
            // looked up.
            SettingsType.SPACE.ordinal -> {
                val view: View? = LayoutInflater.from(parent.context).inflate(2131558736, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                EmptyHolder(
                    ProfileCardBinding(2, view),
                    0
                )
            }

            // Unlike IMAGE, missingId starts at the title's ID and changes only in the else
            // branches, so a null title falls through with the right ID already in place.
            SettingsType.BUTTON.ordinal -> {
                val clickHandler = SettingsItemClickHandler(this, 1)
                val view = LayoutInflater.from(parent.context).inflate(2131558732, parent, false)
                var missingId = 2131363517
                // This ImageView must exist but is not passed on; the root is cast to
                // RelativeLayout only after it is found.
                if (i_2.p(2131362040, view) as ImageView? != null) {
                    val layout = view as RelativeLayout
                    val divider = i_2.p(2131362361, view)
                    if (divider != null) {
                        val icon = i_2.p(2131362669, view) as ImageView?
                        if (icon != null) {
                            val title = i_2.p(2131363517, view) as TextView?
                            if (title != null) {
                                return ListItemHolder(
                                    ListItemRoleSelectionBinding(layout, divider, icon as View, title, 13),
                                    clickHandler
                                )
                            }
                        } else {
                            missingId = 2131362669
                        }
                    } else {
                        missingId = 2131362361
                    }
                } else {
                    missingId = 2131362040
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Same checks as BUTTON up to the title, but a second TextView takes the icon's place.
            // missingId is set to that TextView's ID just before its lookup, while a null title
            // keeps the title ID set at the start.
            SettingsType.VALUE_BUTTON.ordinal -> {
                val clickHandler = SettingsItemClickHandler(this, 2)
                val view = LayoutInflater.from(parent.context).inflate(2131558740, parent, false)
                var missingId = 2131363517
                if (i_2.p(2131362040, view) as ImageView? != null) {
                    val layout = view as RelativeLayout
                    val divider = i_2.p(2131362361, view)
                    if (divider != null) {
                        val title = i_2.p(2131363517, view) as TextView?
                        if (title != null) {
                            missingId = 2131363585
                            val value = i_2.p(2131363585, view) as TextView?
                            if (value != null) {
                                // The trailing char argument differs in type from the byte in the
                                // IMAGE branch, so a different ListItemHolder constructor is
                                // chosen.
                                return ListItemHolder(
                                    ListItemRoleSelectionBinding(layout, divider, title, value, 15),
                                    clickHandler,
                                    '\u0000'
                                )
                            }
                        }
                    } else {
                        missingId = 2131362361
                    }
                } else {
                    missingId = 2131362040
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            SettingsType.SWITCH_LOCAL.ordinal -> {
                    return ListItemSwitchBinding.bind(
                        LayoutInflater.from(parent.context).inflate(2131558737, parent, false)
                    ).let { binding ->
                        EmptyHolder(binding, 1).apply {
                            EventState.getPrimaryColorStateList().apply {
                                binding.imgSwitch.imageTintList = this
                                // ColorStateList takes the first state spec that matches, and a
                                // negated attribute means the state is not set. So a checked
                                // switch gets the primary color, and any other switch gets the
                                // colorSwitchOff theme attribute read from binding.root.
                                binding.switch.thumbTintList = ColorStateList(
                                    arrayOf(
                                        intArrayOf(
                                            android.R.attr.state_checked
                                        ),
                                        intArrayOf(
                                            -android.R.attr.state_checked
                                        )
                                    ),
                                    intArrayOf(
                                        EventState.getPrimaryColor(),
                                        themeColor(R.attr.colorSwitchOff, binding.root)
                                    )
                                )
                                // The track uses the same two states: checked gets the primary
                                // color passed through withAlpha(130), and unchecked gets the gray
                                // color resource.
                                binding.switch.trackTintList = ColorStateList(
                                    arrayOf(
                                        intArrayOf(
                                            android.R.attr.state_checked
                                        ),
                                        intArrayOf(
                                            -android.R.attr.state_checked
                                        )
                                    ),
                                    intArrayOf(
                                        EventState.getPrimaryColor().withAlpha(130),
                                        binding.root.context.getColor(R.color.gray),
                                    )
                                )
                            }
                        }
                    }
                }


            // IconToggleItem rows land here. They share the switch layout with the other switch
            // rows but get a ToggleItemHolder and handler argument 0.
            SettingsType.SWITCH_NOTIFICATION.ordinal -> {
                ToggleItemHolder(
                    ListItemSwitchBinding.bind(
                        LayoutInflater.from(parent.context).inflate(2131558737, parent, false)
                    ),
                    SettingsSwitchHandler(
                        this,
                        0
                    )
                )
            }

            else -> {
                // Catch-all for any view type not matched above, including SWITCH_REMOTE from
                // SwitchNotification rows; it reuses the switch layout with handler argument 1.
                SwitchItemHolder(
                    ListItemSwitchBinding.bind(
                        LayoutInflater.from(parent.context).inflate(2131558737, parent, false)
                    ),
                    SettingsSwitchHandler(
                        this,
                        1
                    )
                )
            }
        }
    }
}
