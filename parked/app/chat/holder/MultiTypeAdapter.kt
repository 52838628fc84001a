/*
 * One RecyclerView adapter serves four different lists: the constructor used fixes viewType as a
 * mode from 0 to 3 and stores the owner, and every override branches on that mode. Mode 0 shows
 * chat carousel children, creating and binding chat view holders through the owning
 * ChatCarouselViewHolder. Modes 1 and 2 build feature title rows and unit sections for the
 * select-event sheet, and the last mode builds sport filter items. Rows are kept untyped in items
 * and cast per mode, so the owner must fill the list with the matching type before notifying.
 */
package app.chat.holder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import actions.HolderClickAction
import callbacks.LambdaDispatcher
import db.EventToggleBinding
import eventbinding.FeatureItemBinding
import eventbinding.HeaderBinding
import eventsheet.SelectEventSheetViewModel
import extensions.ViewHolderClicks
import app.settings3.LinearHolder
import app.settings3.TitleHolder
import messagecontent.ChatMessageContent
import messagecontent.MessageContent
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.global.Feature
import preferences.AppPreferences
import sportfilter.FilterHeaderViewHolder
import app.eventfilter.FilterViewCallback
import app.eventfilter.SportItem
import sportlist.SportItemHolder
import app.event.ui.UnitSection

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds every mode's rows untyped, and the owner fills it and notifies. Casts expect
     * ChatMessageContent in mode 0, Feature in 1, UnitSection in 2 and SportItem otherwise, so a
     * mismatched element throws when bound.
     */
    val items: ArrayList<Any> = ArrayList()
    /**
     * The adapter's fixed mode, set once by the constructor, unlike the viewType parameter of
     * onCreateViewHolder, which only mode 0 reads.
     */
    val viewType: Int
    val owner: Any

    constructor(owner: ChatCarouselViewHolder) {
        this.viewType = 0
        this.owner = owner
    }

    constructor(owner: SelectEventSheetViewModel) {
        this.viewType = 1
        this.owner = owner
    }

    /**
     * The Byte argument only selects mode 2; its value is not read.
     */
    constructor(owner: SelectEventSheetViewModel, unused: Byte) {
        this.viewType = 2
        this.owner = owner
    }

    constructor(owner: FilterHeaderViewHolder) {
        this.viewType = 3
        this.owner = owner
    }

    /**
     * Every branch gives items.size.
     */
    override fun getItemCount() = when(viewType) {
        0 -> items.size
        1 -> items.size
        2 -> items.size
        else -> items.size
    }

    /**
     * In mode 0 each child reports its own view type so the factory can build a matching holder;
     * other modes keep the default, giving every row the same type.
     */
    override fun getItemViewType(position: Int): Int = when(viewType) {
        0 -> (items[position] as ChatMessageContent).viewTypeInfo().viewType
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            // isOwnMessage is read at bind time, so children follow the owner's latest bind.
            0 -> (holder as BaseChatViewHolder).bind(
                position = position,
                messageContent = items[position] as MessageContent,
                selected = false,
                isOwnMessage = (owner as ChatCarouselViewHolder).isOwnMessage
            )
            1 -> {
                val viewHolder = holder as TitleHolder
                val item = items[position] as Feature

                val isEnabled = item.isEnabled()
                // The last row hides its divider; with three features only position 2 does.
                val isLast = position == items.lastIndex

                viewHolder.binding.apply {
                    title.text = item.getTitle()
                    toggle.isVisible = isEnabled
                    divider.isVisible = !isLast
                }
                // Click wiring is set on each bind with the feature now at this position.
                ViewHolderClicks.setClickListener(viewHolder, viewHolder.itemView, HolderClickAction(viewHolder, 7, item))
            }
            2 -> {
                val viewHolder = holder as LinearHolder
                val item = items[position] as UnitSection

                viewHolder.binding.apply {
                    val context = root.context
                    val inflater = LayoutInflater.from(context)

                    title.text = context.getString(item.title)

                    // Cleared first because a recycled holder still holds the rows of the section
                    // it showed before.
                    container.removeAllViews()
                    item.items.forEachIndexed { index, unit ->
                        val view = inflater.inflate(R.layout.feature_item, container, false)
                        container.addView(view)

                        // Rows are bound by hand; a missing child view is reported by its ID
                        var missingId = 2131362182
                        val iconView = B4.i_2.p(2131362182, view) as ImageView?
                        if (iconView != null) {
                            val rowView = view as RelativeLayout
                            val dividerView = B4.i_2.p(2131362361, view)
                            if (dividerView != null) {
                                val titleView = B4.i_2.p(2131363517, view) as TextView?
                                if (titleView != null) {
                                    titleView.text = context.getString(unit.title)
                                    dividerView.isVisible = index != item.items.lastIndex
                                    ViewHolderClicks.setClickListener(viewHolder, rowView, HolderClickAction(viewHolder, 8, unit))

                                    // The icon is shown only when the unit equals the saved
                                    // preference of its kind: speed units against speedUnit,
                                    // distance units against distanceUnit, anything else against
                                    // otherUnit.
                                    iconView.isVisible = when(val value = unit.value) {
                                        is UnitSpeed -> value == AppPreferences.speedUnit
                                        is UnitDistance -> value == AppPreferences.distanceUnit
                                        else -> value == AppPreferences.otherUnit
                                    }
                                    // Acts as continue for the next unit; without it a fully bound
                                    // row would fall into the throw below.
                                    return@forEachIndexed
                                }
                                missingId = 2131363517
                            } else {
                                missingId = 2131362361
                            }
                        }
                        // Reached only when a lookup failed; missingId names the first absent
                        // view, checked in the order icon, divider, title.
                        val resourceName = view.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
            }
            else -> {
                val viewHolder = holder as SportItemHolder
                viewHolder.binding.apply {
                    val context = viewHolder.itemView.context

                    val item = items[position] as SportItem
                    val sport = item.sport

                    title.setText(sport.nameRes)
                    icon.apply {
                        sport.iconRes.let(this::setImageResource)

                        // A selected sport tints both icon and background with its own color on
                        // the selected background; otherwise both tints come from
                        // R.color.neutral37 on the plain background.
                        if (item.selected) {
                            val color = sport.getColor(context)
                            imageTintList = ColorStateList.valueOf(color)

                            setBackgroundResource(R.drawable.bg_select_sport_selected)
                            backgroundTintList = ColorStateList.valueOf(color)
                        } else {
                            imageTintList = M1.c_2.c(viewHolder.itemView.context, R.color.neutral37)

                            setBackgroundResource(R.drawable.bg_select_sport)
                            backgroundTintList = M1.c_2.c(viewHolder.itemView.context, R.color.neutral37)
                        }
                    }
                }
            }
        }
    }

    /**
     * Branches on the adapter's mode, this.viewType; the viewType parameter matters only in mode
     * 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(this.viewType) {
            0 ->  {
                val viewHolderFactory = (owner as ChatCarouselViewHolder).chatViewHolderFactory
                val view = viewHolderFactory.create(viewType, parent, true)

                // Each child is sized to fill the whole width and height of the carousel.
                view.itemView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                view
            }
            1 -> {
                val clickAction = LambdaDispatcher(1, this)
                val v = LayoutInflater.from(parent.context).inflate(R.layout.dialog_select_event_title, parent, false)
                // missingId is moved forward before each lookup so the exception names the view
                // that came back null; for example, if toggle and divider are found but title is
                // not, it names the third ID.
                var missingId = 2131362182
                val toggle = B4.i_2.p(2131362182, v) as ImageView?
                if (toggle != null) {
                    val root = v as ConstraintLayout
                    missingId = 2131362361
                    val divider = B4.i_2.p(2131362361, v)
                    if (divider != null) {
                        missingId = 2131363517
                        val title = B4.i_2.p(2131363517, v) as TextView?
                        if (title != null) {
                            return TitleHolder(
                                binding = FeatureItemBinding(root, toggle, divider, title),
                                onClickAction = clickAction
                            )
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
            }
            2 -> {
                val clickAction = LambdaDispatcher(3, this)
                val v = LayoutInflater.from(parent.context).inflate(R.layout.dialog_select_sport_linear_items, parent, false)
                val root = v as LinearLayout
                // Same order tracking as mode 1, for title then container.
                var missingId = 2131363517
                val title = B4.i_2.p(2131363517, v) as TextView?
                if (title != null) {
                    missingId = 2131363569
                    val container = B4.i_2.p(2131363569, v) as LinearLayout?
                    if (container != null) {
                        return LinearHolder(
                            binding = EventToggleBinding(root, title, container, 7),
                            onClickAction = clickAction
                        )
                    }
                }
                throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
            }
            else -> {
                // Any mode other than 0, 1 or 2 builds sport filter items here.
                val clickAction = FilterViewCallback(1, this)
                val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_overview_sport, parent, false)
                var missingId = 2131363363
                val icon = B4.i_2.p(2131363363, v) as ImageView?
                if (icon != null) {
                    missingId = 2131363365
                    val title = B4.i_2.p(2131363365, v) as TextView?
                    if (title != null) {
                        val root = v as LinearLayout
                        return SportItemHolder(
                            binding = HeaderBinding(root, icon, title, 2),
                            onClickAction = clickAction
                        )
                    }
                }
                throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
            }
        }
    }
}
