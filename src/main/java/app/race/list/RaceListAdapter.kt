/*
 * Shows a mixed list in which String entries become header rows (view type 0) and every other
 * entry becomes a participant row (type 1). c picks the type, and h inflates and checks the
 * matching layout and creates an ItemSelectionCallback of that kind. g styles participant rows
 * only and leaves headers as inflated. Row color goes by the selected id first, then colorMapping,
 * then black, and disabled items are dimmed and get a different card background.
 */
package app.race.list

import B4.i_2
import C8.b_2
import I2.N_2
import I2.y0_2
import M1.c_2
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.internal.u_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import db.ChatDetailBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.material.card.MaterialCardView
import app.callbacks.FollowerDiffCallback
import dimensions.dp
import f3.a_2
import g0.f_2
import ui.splits.ViewOnlyHolder
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Participant
import app.map.SwitchSupplier
import app.event.ui.SecondaryTintStyle
import q3.h_2
import app.race.replay.RaceReplayObserver
import selectable.SelectableItem
import app.util2.SportUiUtils
import viewholders.ParticipantViewHolder

class RaceListAdapter(
    val selectedParticipantId: Long,
    val selectedColor: Int,
    val colorMapping: LinkedHashMap<Long, Int>,
    val onProfileClick: SwitchSupplier,
    val onItemSelected: RaceReplayObserver,
) : N_2<Any, y0_2>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = FollowerDiffCallback<Any>(21)
    }


    override fun c(position: Int): Int {
        // Any String is a header; everything else, whatever its type, counts as a participant row,
        // and g later casts it to SelectableItem<Participant>.
        return when (p(position)) {
            is String -> 0
            else -> 1
        }
    }

    override fun g(holder: y0_2, position: Int) {
        val item = p(position)
        if (holder is ParticipantViewHolder) {
            val selectableParticipant = item as SelectableItem<Participant>
            val participant = selectableParticipant.item
            // For example, with selectedParticipantId 3 and colorMapping {3→BLUE, 4→RED},
            // participant 3 gets selectedColor, 4 gets red and 5 gets black.
            val color = when (participant.id) {
                selectedParticipantId -> selectedColor
                else -> colorMapping[participant.id] ?: Color.BLACK
            }

            holder.binding.apply {
                val card = root as MaterialCardView
                card.setStrokeColor(color)
                // The stroke is 1dp only when the participant's id equals holder.selectedId, so on
                // other rows the colored stroke is set but has zero width.
                card.setStrokeWidth(if (participant.id == holder.selectedId) 1.dp else 0)
                // Enabled and disabled rows take their background from different sources; disabled
                // rows also drop to half opacity below.
                if (selectableParticipant.enabled) {
                    card.setCardBackgroundColor(c_2.c(card.context, 2131099778))
                } else {
                    card.setCardBackgroundColor(b_2.p(card.context, 2130968681, ColorStateList.valueOf(0)))
                }
                (title as ConstraintLayout).alpha = if (selectableParticipant.enabled) {
                    1f
                } else {
                    .5f
                }
                (webPageBar as DonutProgress).finishedStrokeColor = color
                (icon as ImageView).setImageDrawable(null)
                // Loading needs both a profile and a non-null imageUrl.
                if (participant.profile != null) {
                    participant.profile!!.imageUrl?.let {
                        val imageView = icon as ImageView
                        val imageLoader = a_2.a(imageView.context)
                        val request = h_2(imageView.context)
                        request.c = it
                        f_2.x(request, imageView, imageLoader)
                    }
                }

                val participantName = participant.displayName
                (actionBar as TextView).apply {
                    text = participantName
                    // The name is visible whenever there is no profile image URL, including when
                    // profile itself is null.
                    visibility = if (participant.profile?.imageUrl == null) View.VISIBLE else View.GONE
                }
                // Retired participants show a fixed string resource instead of statusText().
                val statusText =
                    if (participant.isRetired) card.context.getString(2132018440) else participant.statusText()

                (surveyView as TextView).text = statusText

                (subtitle as EventProfileStateButton).apply {
                    setProfileState(SecondaryTintStyle.SECONDARY)
                    setColor(b_2.o(holder.a.context, 2130968914, 0))
                }
            }
        }
    }

    override fun h(parent: ViewGroup, viewType: Int): y0_2 {
        return when (viewType) {
            0 -> {
                // Header rows get kind 0, so their clicks do nothing.
                val callback = ItemSelectionCallback(this, 0)
                val view = u_2.f(parent, 2131558729, parent, false)
                val card = i_2.p(2131362106, view) as MaterialCardView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362106)
                    )
                // The same callback is attached both to the header holder and to its card view.
                val holder = ViewOnlyHolder(view as FrameLayout)
                SportUiUtils.setOnItemClick(holder, callback)
                SportUiUtils.setOnViewClick(holder, card, callback)
                holder
            }

            else -> {
                val callback = ItemSelectionCallback(this, 1)
                val view = u_2.f(parent, 2131558730, parent, false)
                // missingId tracks the ID under test, so the final throw names the first absent
                // view; the CardView lookup only checks that the view exists.
                var missingId = 2131362255
                val layout = i_2.p(2131362255, view) as ConstraintLayout?
                if (layout != null) {
                    missingId = 2131362551
                    val button = i_2.p(2131362551, view) as EventProfileStateButton?
                    if (button != null) {
                        missingId = 2131362685
                        val image = i_2.p(2131362685, view) as ImageView?
                        if (image != null) {
                            missingId = 2131362688
                            if ((i_2.p(2131362688, view) as CardView?) != null) {
                                missingId = 2131362731
                                val nameText = i_2.p(2131362731, view) as TextView?
                                if (nameText != null) {
                                    missingId = 2131362878
                                    val statusText = i_2.p(2131362878, view) as TextView?
                                    if (statusText != null) {
                                        missingId = 2131363048
                                        val progress = i_2.p(2131363048, view) as DonutProgress?
                                        if (progress != null) {
                                            // The root is cast to MaterialCardView for the
                                            // binding, and g relies on this when it casts root
                                            // back to MaterialCardView.
                                            val binding = ChatDetailBinding(
                                                view as MaterialCardView, layout, button, image, nameText,
                                                statusText, progress, 13
                                            )
                                            // The holder keeps selectedParticipantId, and g
                                            // compares each participant against holder.selectedId
                                            // to set the stroke width.
                                            return ParticipantViewHolder(binding, selectedParticipantId, callback)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }
}
