/*
 * Drives a paged followers list that mixes Follower rows with a trailing loading row. c picks the
 * view type from the item's class. h inflates the row layout, checks every required child view,
 * then builds a FollowerViewHolder. g fills that holder in: the name or a fallback, a subtitle
 * shown only when editable, the avatar request, and an initials badge when there is no avatar URL.
 * Binding the loading row is what calls loadMoreListener, so the next page is asked for whenever
 * that row is bound. Items are typed Any so that a non-Follower marker can stand for the loading
 * row.
 */
package followers

import B4.i_2
import I2.N_2
import I2.y0_2
import app.callbacks.ActionDispatcher
import app.callbacks.FollowerDiffCallback
import app.callbacks.FollowersClickHandler
import callbacks.LoadMoreListener
import db.ChatDetailBinding
import f3.a_2
import q3.h_2
import viewholders.ViewHolderFactory
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Follower

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone

import com.github.lzyzsd.circleprogress.DonutProgress

/**
 * isEditable is read when binding the subtitle and is also handed to each FollowerViewHolder.
 */
class FollowersAdapter(
    private val isEditable: Boolean,
    val onFollowerClick: FollowersClickHandler,
    private val loadMoreListener: LoadMoreListener,
) : N_2<Any, y0_2>(DIFF_CALLBACK) {

    /**
     * Hands the follower of a tapped row to [onFollowerClick] and asks [onLoadMore] for the next
     * page when the loading row is bound.
     */
    constructor(isEditing: Boolean, onFollowerClick: (Follower) -> Unit, onLoadMore: () -> Unit) :
        this(isEditing, FollowersClickHandler(30, onFollowerClick), LoadMoreListener(onLoadMore))

    /**
     * Any item that is not a Follower maps to the loading type, including the "load_next" string
     * that FollowersFragmentAction appends.
     */
    override fun c(position: Int): Int {
        return when (p(position)) {
            is Follower -> VIEW_TYPE_FOLLOWER
            else -> VIEW_TYPE_LOADING
        }
    }

    override fun g(
        holder: y0_2,
        position: Int
    ) {
        // The else branch runs on every bind of a loading row, so onLoadMore can fire more than
        // once for the same page, for example when the row is rebound after scrolling.
        when (holder) {
            is FollowerViewHolder -> {
                // The cast holds because c gives the follower type only to Follower items, and h
                // builds a FollowerViewHolder only for that type.
                val item = p(position) as Follower
                holder.apply {
                    (binding.surveyView as TextView).text =
                        item.name.ifEmpty {
                            // Only an empty name falls back; a name made of spaces is not empty
                            // and is shown as it is.
                            a.context.getString(R.string.general_unnamed_follower)
                        }
                    (binding.subtitle as TextView).apply {
                        text = item.subtitle
                        // The text is set even when the view is hidden; the subtitle shows only in
                        // editable mode and only when it is not null.
                        isGone = !isEditable || item.subtitle == null
                    }
                    (binding.icon as ImageView).apply {
                        val imageLoader = a_2.a(context)
                        val request = h_2(context)
                        // avatarUrl is passed through even when it is null; the initials badge
                        // below covers that case.
                        request.c = item.avatarUrl
                        request.d(this)
                        imageLoader.b(request.a())
                    }
                    (binding.actionBar as TextView).apply {
                        // Takes the first letter of the first and last space-separated words. "
                        // Ada Lovelace " trims to "Ada Lovelace" and gives "AL". A single word
                        // "Ada" is both first and last, giving "AA". An empty name splits into one
                        // empty string, gives "" and falls back to the unknown label.
                        val initials = item.name
                            .trim()
                            .split(" ")
                            .let {
                                val firstElement = it.firstOrNull() ?: ""
                                val lastElement = it.lastOrNull() ?: ""
                                "${firstElement.firstOrNull() ?: ""}${lastElement.firstOrNull() ?: ""}"
                                    .uppercase()
                            }
                            .ifEmpty {
                                a.context.getString(R.string.general_unknown)
                            }
                        // The badge is shown only when there is no avatar URL, so it appears just
                        // in place of an avatar.
                        isGone = item.avatarUrl != null
                        text = initials
                    }
                }
            }

            else -> loadMoreListener.onLoadMore()
        }
    }

    override fun h(
        parent: ViewGroup,
        viewType: Int
    ): y0_2 {
        return when (viewType) {
            VIEW_TYPE_FOLLOWER -> {
                // Built once per holder and passed to it together with the editable flag.
                val clickAction = FollowersClickHandler(4, this)
                val view = LayoutInflater.from(parent.context).inflate(2131558678, parent, false)
                // Id of the view that was looked up last, reported when it is missing
                var missingId = 2131362361
                // Each lookup runs only if the previous one found its view, and missingId is moved
                // ahead before each one, so the exception names the first absent child.
                val view1: View? = i_2.p(2131362361, view)
                if (view1 != null) {
                    missingId = 2131362420
                    val view2 = i_2.p(2131362420, view) as TextView?
                    if (view2 != null) {
                        val layout = view as ConstraintLayout
                        missingId = 2131362685
                        val view3 = i_2.p(2131362685, view) as ImageView?
                        if (view3 != null) {
                            missingId = 2131362688
                            // The CardView and the DonutProgress are only checked for presence;
                            // neither is handed to the binding.
                            if ((i_2.p(2131362688, view) as CardView?) != null) {
                                missingId = 2131362731
                                val view4 = i_2.p(2131362731, view) as TextView?
                                if (view4 != null) {
                                    missingId = 2131362878
                                    val view5 = i_2.p(2131362878, view) as TextView?
                                    if (view5 != null) {
                                        missingId = 2131363048
                                        if ((i_2.p(2131363048, view) as DonutProgress?) != null) {
                                            missingId = 2131363125
                                            val view6 = i_2.p(2131363125, view) as ImageView?
                                            if (view6 != null) {
                                                // The binding gets the root layout and the six views
                                                // kept from the lookups, in lookup order.
                                                val binding = ChatDetailBinding(
                                                    layout, view1, view2, view3, view4, view5, view6, 9
                                                )
                                                return FollowerViewHolder(binding, isEditable, clickAction)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returns null; getResourceName turns the id into its
                // resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> ViewHolderFactory.createProgressHolder(parent)
        }
    }

    companion object {
        private const val VIEW_TYPE_FOLLOWER = 0
        private const val VIEW_TYPE_LOADING = 1
        /**
         * One diff callback, shared by every adapter instance.
         */
        private val DIFF_CALLBACK = FollowerDiffCallback<Any>(2)
    }
}
