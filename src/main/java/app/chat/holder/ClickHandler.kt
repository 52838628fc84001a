/*
 * Dispatches a view click to one of five actions chosen by kind, casting first, second and third
 * to the types that action expects. Kind 0 submits survey answers through the view holder's chat
 * host, and kind 1 forwards a product tap together with its configured quantity. Kind 2 drives a
 * follow button: it shows a membership dialog, shows the fragment's lazily created callback, or
 * follows the participant. Kind 3 reports a filter option selection, and any other kind opens a
 * popup menu of text options. A value of the wrong type for its kind fails with ClassCastException
 * only when the click happens.
 */
package app.chat.holder

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.chat.model.ChatMessage
import entity.ShopProduct
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar
import databinding.DialogContainerBinding
import app.bindings.InputFieldBinding
import app.feature.compose.AlertDialogBuilder
import event.state.EventState
import filter.FilterMenuItemClickListener
import filters.FilterViewHolder
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.TextOption
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import app.participant.ParticipantDetailClickListener
import config.ChatSheetConfig
import survey.SurveyFull
import app.media.handlers.DimensionUtils
import viewutil.ViewLookup

/**
 * Click listener whose action is picked by [kind]; what the three values hold depends on it.
 */
class ClickHandler(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Each branch does its own casts at click time, so pairing a kind with the wrong values is
        // not caught when the handler is built.
        when (kind) {
            // 0: SurveyMessageViewHolder
            0 -> {
                val vh = first as SurveyMessageViewHolder
                val msg = second as ChatMessage
                val full = third as SurveyFull
                vh.chatHost.saveAndSendSurveyAnswers(msg, full)
            }
            // 1: ShopProductActionBar
            1 -> {
                val bar = first as ShopProductActionBar
                val product = second as ShopProduct
                val config = third as ChatSheetConfig
                // The callback is nullable, so the click does nothing when no listener is set; the
                // quantity is looked up in config for this product.
                bar.onProductClick?.invoke(product, config.quantityOf(product))
            }
            // 2: ParticipantDetailBottomSheetFragment
            2 -> {
                val isFollowing = first as Boolean
                val fragment = second as ParticipantDetailBottomSheetFragment
                // When not yet following, this branch does not follow: a non-empty membership URL
                // opens the membership dialog, and otherwise the fragment's lazily created
                // callback is shown.
                if (!isFollowing) {
                    val snapPadding = EventState.eventFlow.value?.membershipUrl
                    if (!snapPadding.isNullOrEmpty()) {
                        val activity = fragment.requireContext()
                        val ctx = activity
                        val d = AlertDialogBuilder(ctx)
                        val inflateResult =
                            LayoutInflater.from(ctx).inflate(R.layout.dialog_simple_webview, null, false)
                        // The inflated layout must contain membershipLayout as an ImageView; if
                        // the lookup returns null, a NullPointerException names the missing
                        // resource id.
                        val membershipLayout =
                            ViewLookup.findChild(R.id.membershipLayout, inflateResult) as ImageView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ".plus(inflateResult.resources.getResourceName(R.id.membershipLayout))
                                )
                        // The root of the inflated layout is cast directly, so that layout's root
                        // must be a CoordinatorLayout.
                        val hostLayout =
                            inflateResult as CoordinatorLayout
                        membershipLayout.setImageDrawable(
                            ctx.getDrawable(R.drawable.ic_membership_disclaimer)
                        )
                        // The container is cleared before the layout is added, so the dialog body
                        // holds only this layout.
                        val container = d.binding as DialogContainerBinding
                        (container.content as FrameLayout).removeAllViews()
                        (container.content as FrameLayout).addView(hostLayout)
                        d.setTitle(R.string.follow_open_membership_title)
                        d.setMessage(R.string.follow_open_membership_desc)
                        // The register button hands off to ParticipantDetailClickListener with
                        // action 0 on the fragment, while the details button gets no listener of
                        // its own.
                        d.setPositiveButton(
                            R.string.register,
                            ParticipantDetailClickListener(fragment, 0),
                        )
                        d.setNegativeButton(R.string.details)
                        d.cancelable = true
                        d.show()
                    } else {
                        fragment.lazyCallback.value.show()
                    }
                } else {
                    // When already following, third must hold the Participant to pass to
                    // onFollowClick.
                    fragment.onFollowClick(third as Participant)
                }
            }
            // 3: FilterViewHolder option click
            3 -> {
                val vh = first as FilterViewHolder
                val option = second as FilterOption
                // The screen type may be null and is passed through unchanged; the selection is
                // reported by the option's key, not the option object.
                val screenType = third as FilterScreenType?
                vh.onFilterSelected.invoke(option.key, screenType)
            }
            // 4: FilterViewHolder popup with text options
            else -> {
                // Any kind other than 0–3 lands here, not only 4.
                val vh = first as FilterViewHolder
                val ctx = (vh.binding as InputFieldBinding).container.context
                // One menu item is added per option in list order, so menuItems and options line
                // up index for index when both are handed to the listener.
                val menuItems = ArrayList<MenuItem>()
                // The popup is anchored to the binding's input view, and its context comes from
                // the binding's container.
                val popup = PopupMenu(ctx, (vh.binding as InputFieldBinding).inputView)
                val options = second as List<TextOption>
                options.forEach { opt ->
                    val menuItem = popup.menu.add(DimensionUtils.resolveText(ctx, opt.title))
                    menuItems.add(menuItem)
                }
                val filterOption = third as FilterOption
                popup.setOnMenuItemClickListener(
                    FilterMenuItemClickListener(menuItems, options, vh, filterOption)
                )
                popup.show()
            }
        }
    }
}
