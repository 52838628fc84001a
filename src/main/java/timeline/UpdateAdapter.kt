/*
 * Feeds a RecyclerView with a mixed timeline list whose rows may be header enums, strings, lists
 * of shortcuts or sponsors, or ListUpdate subtypes. getItemViewType turns each row's runtime type
 * into an integer view type; for sponsor and partner lists the item count is also used.
 * onCreateViewHolder turns that integer into a holder, either by inflating and checking a layout
 * by hand or by calling a factory. onBindViewHolder then matches on the holder's class and casts
 * the row to the type its view type implied. Horizontal list rows share scrollStates with
 * onViewRecycled, which saves a layout manager's state by position so that a later bind of that
 * position can restore it.
 */
package timeline

import db.CardBinding
import db.DashboardBinding
import db.LabelPairBinding
import callbacks.AdapterCallback
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetBuilder
import app.callbacks.FollowerDiffCallback
import empty.EmptyViewHolder
import factories.SponsorHolderFactory
import factories.ViewBindingHelper
import featured.FeaturedHolderFactory
import features.setRequiredFeatures
import app.di.handlers.LambdaDispatcher
import app.holders.BindableViewHolder
import app.holders.ComposeViewHolder
import holders.ExtraUpdateContent
import app.holders.FeaturedViewHolder
import app.holders.ImageViewHolder
import holders.NewsletterContent
import app.holders.NewsletterViewHolder
import app.holders.ParticipantFinishedViewHolder
import app.holders.FeatureButtonViewHolder
import app.holders.RatioListViewHolder
import holders.SelfieViewHolder
import app.holders.ShortcutListViewHolder
import app.holders.SponsorViewHolder
import app.holders.UpdateHeaderViewHolder
import imaging.ImageLoaderProvider
import layouts.ParticipantFinishedBinding
import layouts.SelfieBinding
import layouts.SportsBinding
import loading.ImageRequests
import loadmore.LoadMoreHolderFactory
import model.ExtraUpdate
import app.event.ui.ItemListSource
import paging.LoadMoreViewHolder
import recycler.BaseListAdapter
import recycler.BaseViewHolder
import app.feature.compose.RecyclableViewHolder
import app.image.request.ImageRequestBuilder
import runtime.StateFactory
import runtime.StatePolicies
import event.state.EventState
import time.formatRelative
import ui.setViewClickListener
import ui.toColorStateList

import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.github.lzyzsd.circleprogress.DonutProgress

import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.global.Feature

/**
 * The owner supplies the callbacks. onRefresh is called each time a LoadMoreViewHolder is bound.
 * timelineListener, newsletterListener and composeUpdateListener are handed to the compose-based
 * holders when those holders are created.
 */
class UpdateAdapter(
    val onParticipantClick: (Any?) -> Unit,
    val onSponsorClick: (Any?) -> Unit,
    val onRetry: TimelineSetupTask?,
    val onRefresh: TimelineSetupTask?,
    val timelineListener: (Boolean) -> Unit,
    val newsletterListener: () -> Any,
    val composeUpdateListener: () -> Unit,
) : BaseListAdapter<Any>(DIFF_CALLBACK) {
    /**
     * Both flags start false.
     */
    val showComposeDetails = StateFactory.createState(false, StatePolicies.defaultPolicy)
    /**
     * Read with an unchecked cast to Boolean both when the updates header holder is created and
     * when it is bound, so it must only ever hold a Boolean.
     */
    val showTimelineDetails = StateFactory.createState(false, StatePolicies.defaultPolicy)
    /**
     * Keyed by adapter position. onViewRecycled writes it and the shortcut and ratio list branches
     * of onBindViewHolder read it. A position with no entry yields null, so nothing is restored.
     */
    val scrollStates = SparseArray<Parcelable>()

    /** The row at [position]; the rows' taps (CallbackDispatcher) look their items up here. */
    public override fun getItem(position: Int): Any = super.getItem(position)

    /**
     * The result depends only on the item's class, with two exceptions: string rows are compared
     * against one fixed value, and sponsor and partner rows depend on their list size. For
     * example, Sponsors with 3 items gives VIEW_TYPE_SPONSORS (a ratio list), while 1 item, or
     * even 0 items, gives VIEW_TYPE_SPONSOR. Any unrecognised class becomes VIEW_TYPE_OTHER.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is UpdateHeaderType -> when (item) {
                // Only the UPDATES header gets the compose toggle header. Every other header value
                // uses the two-text layout.
                UpdateHeaderType.UPDATES -> VIEW_TYPE_UPDATES_HEADER
                else -> VIEW_TYPE_HEADER
            }

            is String -> if (item == "updates_empty") VIEW_TYPE_EMPTY else VIEW_TYPE_TEXT
            is List<*> -> {
                // Only the first element is inspected. An empty list therefore falls to
                // VIEW_TYPE_LIST, and a list mixing types is treated as shortcuts if it starts
                // with one.
                if (item.firstOrNull() is ListShortcut) VIEW_TYPE_SHORTCUTS
                else VIEW_TYPE_LIST
            }

            is ListUpdate -> when (item) {
                is ListUpdate.Featured -> VIEW_TYPE_FEATURED
                is ListUpdate.General -> VIEW_TYPE_GENERAL
                is ListUpdate.ParticipantStarted -> VIEW_TYPE_PARTICIPANT_STARTED
                is ListUpdate.ParticipantFinished -> VIEW_TYPE_PARTICIPANT_FINISHED
                is ListUpdate.Sponsors -> if (item.items.size > 1) VIEW_TYPE_SPONSORS else VIEW_TYPE_SPONSOR
                is ListUpdate.Partners -> if (item.items.size > 1) VIEW_TYPE_PARTNERS else VIEW_TYPE_PARTNER
                is ListUpdate.Selfie -> VIEW_TYPE_SELFIE
                is ListUpdate.Newsletter -> VIEW_TYPE_NEWSLETTER
                is ExtraUpdate -> VIEW_TYPE_EXTRA
                else -> VIEW_TYPE_OTHER
            }

            else -> VIEW_TYPE_OTHER
        }
    }

    /**
     * Branches are tested in order and the first holder type that matches wins. Each branch casts
     * the row to the type that getItemViewType paired with that holder's view type, so a
     * mismatched pairing fails with a cast exception rather than binding silently.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is UpdateHeaderViewHolder -> {
                item as UpdateHeaderType

                holder.binding.apply {
                    secondText.setText(item.titleRes)
                    // The first text's visibility depends on directions, not on whether an action
                    // string exists.
                    firstText.isVisible = item.directions != null
                    val actionTextRes = item.actionTextRes
                    // With no action resource the text is cleared to empty, so a reused holder
                    // shows no stale action text.
                    firstText.text = if (actionTextRes != null) root.context.getString(actionTextRes) else ""
                }
            }

            is ToggleViewHolder -> {
                item as UpdateHeaderType

                // The flag is read here as a plain Boolean and passed by value, not as the state
                // object.
                val expanded = showTimelineDetails.value as Boolean
                // setContent replaces the composition on every bind, so the header is rebuilt for
                // the new item and flag.
                holder.composeView.setContent {
                    TimelineHeaderContainer(
                        holder,
                        item,
                        expanded
                    ).invoke(androidx.compose.runtime.currentComposer, 0)
                }
            }

            is ShortcutListViewHolder -> {
                item as List<*>

                // The saved state is restored into the inner layout manager before the new list is
                // submitted.
                scrollStates.get(position)?.let { state ->
                    holder.layoutManager.onRestoreInstanceState(state)
                }

                // This unchecked cast relies on getItemViewType having seen a ListShortcut as the
                // first element. Later elements are not checked.
                holder.adapter.submitList(item as List<ListShortcut>)
            }

            is RatioListViewHolder -> {
                // Any item that is not an ItemListSource binds as an empty list.
                val items = when (item) {
                    is ItemListSource -> item.items
                    else -> emptyList<Any?>()
                }

                scrollStates.get(position)?.let { state ->
                    holder.layoutManager.onRestoreInstanceState(state)
                }

                // Total spacing between the items
                val spacing = holder.binding.root.resources.getDimensionPixelSize(2131166153)
                // The extra spacing is the gap times the number of gaps. For 4 sponsors that is
                // spacing × 3. For 0 items, coerceAtLeast turns −1 into 0, so the spacing is 0
                // rather than negative.
                holder.layoutManager.spacing = spacing * (items.size - 1).coerceAtLeast(0)

                // Items are cast to Sponsor without checking each element.
                holder.adapter.submitList(items as List<Sponsor>)
            }

            is SponsorViewHolder -> {
                item as ItemListSource

                // first() requires at least one item. A single-sponsor row is the only case
                // getItemViewType sends here, but an empty list also maps to this view type.
                val sponsor = item.items.first() as Sponsor

                // The dispatcher captures this row's sponsor, so a tap reports the sponsor that
                // was bound last.
                holder.setViewClickListener(LambdaDispatcher(holder, 13, sponsor))
                val imageView = holder.binding.imageView
                // The same image pattern is used across this method: fetch a loader for the view's
                // context, build a request whose data is the URL, and enqueue it into the target
                // ImageView.
                val imageLoader = ImageLoaderProvider.get(imageView.context)
                val request = ImageRequestBuilder(imageView.context)
                request.data = sponsor.logoUrl
                ImageRequests.enqueue(request, imageView, imageLoader)
                holder.binding.nameText.text = sponsor.name
                // The name and sub text visibility follow the holder's isVisible flag, not the
                // sponsor data.
                holder.binding.nameText.isVisible = holder.isVisible
                holder.binding.subText.isVisible = holder.isVisible
            }

            is FeaturedViewHolder -> {
                // Featured rows are bound entirely by the holder itself.
                holder.bindFeatured(item as ListUpdate.Featured)
            }

            is FeatureButtonViewHolder -> {
                item as ListUpdate.ParticipantStarted

                // recycle() runs before any new content is set on the reused holder.
                holder.recycle()

                val binding = holder.binding
                val participant = item.participant
                (binding.primaryView as EventProfileStateButton).setProfileState(participant)
                (binding.titleView as TextView).text = item.title

                // An avatar request is made only when both the profile and its avatarUrl are
                // non-null.
                val profile = participant.profile
                profile?.let {
                    profile.avatarUrl?.let { image ->
                        val imageView = binding.imageView as ImageView
                        val imageLoader = ImageLoaderProvider.get(imageView.context)
                        val request = ImageRequestBuilder(imageView.context)
                        request.data = image
                        ImageRequests.enqueue(request, imageView, imageLoader)
                    }
                }

                val fullName = participant.fullName()
                binding.labelText.text = fullName
                // The name label is shown only when there is no avatar URL, including when profile
                // is null.
                binding.labelText.isVisible = profile?.avatarUrl == null

                val stats = participant.calculateStats()
                (binding.tertiaryView as DonutProgress).setProgress(stats.progress())

                val actionButton = binding.secondaryView as AppCompatButton
                // The button's text colour and background tint are both taken from the current
                // event state's primary colour.
                actionButton.setTextColor(EventState.getPrimaryColor().toColorStateList())
                actionButton.backgroundTintList = EventState.getPrimaryColor().toColorStateList()

                // The date is shown relative to now, formatted with the row's context.
                binding.detailText.text = item.date.formatRelative(binding.root.context)
            }

            is ParticipantFinishedViewHolder -> {
                item as ListUpdate.ParticipantFinished

                holder.recycle()

                val binding = holder.binding
                // The button is tied to the LIVE_TRACKING feature and carries an UpdateAction
                // wrapping this item.
                binding.button.setRequiredFeatures(arrayOf(Feature.LIVE_TRACKING), true, UpdateAction(9, item))

                val participant = item.participant
                val fullName = participant.fullName()
                binding.titleText.text = fullName
                binding.nameText.text = item.title
                val profile = participant.profile
                profile?.let {
                    profile.avatarUrl?.let { image ->
                        val imageView = binding.imageView
                        val imageLoader = ImageLoaderProvider.get(imageView.context)
                        val request = ImageRequestBuilder(imageView.context)
                        request.data = image
                        ImageRequests.enqueue(request, imageView, imageLoader)
                    }
                }

                // As in the started row, the full name text is visible only when no avatar URL
                // exists.
                binding.titleText.isVisible = profile?.avatarUrl == null

                val stats = participant.calculateStats()
                binding.progress.setProgress(stats.progress())
                // The same computed stats supply both the progress value and the caption text. The
                // caption uses format called with a null second argument.
                binding.captionText.text = stats.format(binding.root.context, null)
                binding.subText.text = participant.subtitle()
                binding.timeText.text = item.date.formatRelative(binding.root.context)
            }

            is ImageViewHolder -> {
                item as ListUpdate.General

                holder.recycle()

                // The set is cloned from the content layout's current constraints so that only the
                // ratio changes. applyTo then writes the whole set back.
                val constraintSet = ConstraintSetBuilder()
                val binding = holder.binding
                constraintSet.clone(binding.secondaryView as ConstraintLayout)
                val card = binding.primaryView as CardView
                val imageView = binding.imageView as ImageView
                val imageUrl = item.imageUrl
                val content = binding.secondaryView as ConstraintLayout
                if (imageUrl != null) {
                    // The id edited here is the same id onCreateViewHolder checks first for this
                    // layout. With an image, the ratio is set to 1:1 and the card height to 0,
                    // which in a ConstraintLayout lets the constraints size it.
                    constraintSet.getConstraint(2131362131).layout.dimensionRatio = "1:1"
                    constraintSet.applyTo(content)

                    imageView.isVisible = true
                    card.layoutParams.height = 0

                    val imageLoader = ImageLoaderProvider.get(imageView.context)
                    val request = ImageRequestBuilder(imageView.context)
                    request.data = imageUrl
                    ImageRequests.enqueue(request, imageView, imageLoader)
                } else {
                    // Without an image, the ratio is reset and the card wraps its content. Because
                    // holders are reused, both branches must write the ratio, the visibility and
                    // the height.
                    constraintSet.getConstraint(2131362131).layout.dimensionRatio = "0"
                    constraintSet.applyTo(content)

                    imageView.isVisible = false
                    card.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                // The label is visible only for highlighted updates.
                binding.labelText.isVisible = item.isHighlighted
                (binding.titleView as TextView).text = item.title
                binding.detailText.text = item.body
                (binding.tertiaryView as TextView).text = item.date.formatRelative(binding.root.context)
            }

            is SelfieViewHolder -> {
                item as ListUpdate.Selfie

                holder.recycle()

                val imageView = holder.binding.imageView
                val imageLoader = ImageLoaderProvider.get(imageView.context)
                val request = ImageRequestBuilder(imageView.context)
                request.data = item.imageUrl
                ImageRequests.enqueue(request, imageView, imageLoader)

                val root = holder.binding.root
                holder.binding.captionText.text = item.date.formatRelative(root.context)

                // Both branches must run because holders are reused. A non-clickable selfie
                // explicitly drops the listener and clickability that a previously bound clickable
                // selfie left on the same root.
                if (item.isClickable) {
                    holder.setViewClickListener(holder.listener)
                } else {
                    root.setOnClickListener(null)
                    root.isClickable = false
                }
            }

            is NewsletterViewHolder -> {
                item as ListUpdate.Newsletter

                // The newsletter content receives the item and the holder, and it is recomposed
                // from scratch on each bind.
                holder.composeView.setContent {
                    NewsletterContent(item, holder)
                }
            }

            is ComposeViewHolder -> {
                // Extra rows do not read the item here; the content receives only the holder.
                holder.composeView.setContent {
                    ExtraUpdateContent(holder)
                }
            }

            is LoadMoreViewHolder -> onRefresh?.invoke()
        }
    }

    /**
     * View types without a branch of their own, namely VIEW_TYPE_LIST, VIEW_TYPE_TEXT and
     * VIEW_TYPE_OTHER, reach the else branch and get whatever LoadMoreHolderFactory creates. Each
     * holder that takes a CallbackDispatcher gets one bound to this adapter with a distinct
     * integer code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflated layouts are bound view by view; a missing view is reported by its resource name
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val onActionClick = CallbackDispatcher(this, 0)
                val view = LayoutInflater.from(parent.context).inflate(2131558680, parent, false)
                // missingId always holds the id being looked up at that moment. For example, if
                // the first text view is found but the second is null, missingId has already
                // advanced to the second id, so the exception names that second view.
                var missingId = 2131361855
                run {
                    val firstText = ViewBindingHelper.findView(2131361855, view) as TextView? ?: return@run
                    missingId = 2131363446
                    val secondText = ViewBindingHelper.findView(2131363446, view) as TextView? ?: return@run
                    val binding = LabelPairBinding(view as LinearLayout, firstText, secondText, 1)
                    // This return exits onCreateViewHolder itself, not just the inline run block.
                    // Reaching the throw below therefore means a lookup failed.
                    return UpdateHeaderViewHolder(binding, onActionClick)
                }
                // The resource name of the missing id is reported, not the number.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            VIEW_TYPE_UPDATES_HEADER -> {
                val expanded = showTimelineDetails.value as Boolean
                // The holder gets the expansion flag as it stands at creation, along with the
                // listener that reports toggles.
                ToggleViewHolder(ComposeView(parent.context), timelineListener, expanded)
            }

            VIEW_TYPE_SHORTCUTS -> {
                val onShortcutClick = CallbackDispatcher(this, 7)
                val view = LayoutInflater.from(parent.context).inflate(2131558690, parent, false)
                    ?: throw NullPointerException("rootView")
                // This layout's root is itself the RecyclerView, so it is passed to the binding as
                // both the root and the list.
                val recyclerView = view as RecyclerView
                ShortcutListViewHolder(SportsBinding(recyclerView, recyclerView, 0), onShortcutClick)
            }

            VIEW_TYPE_EMPTY -> {
                val onButtonClick = AdapterCallback(20, this)
                val view = LayoutInflater.from(parent.context).inflate(2131558763, parent, false)
                var missingId = 2131362106
                run {
                    val button = ViewBindingHelper.findView(2131362106, view) as EventButton? ?: return@run
                    missingId = 2131362669
                    // Some views are only checked for presence and are not kept in the binding.
                    // The layout must still contain them or creation fails.
                    if ((ViewBindingHelper.findView(2131362669, view) as ImageView?) == null) return@run
                    missingId = 2131362833
                    if ((ViewBindingHelper.findView(2131362833, view) as TextView?) == null) return@run
                    missingId = 2131363517
                    if ((ViewBindingHelper.findView(2131363517, view) as TextView?) == null) return@run
                    // Only the root and the button are kept in this binding.
                    val binding = CardBinding(12, view as FrameLayout, button)
                    return EmptyViewHolder(binding, onButtonClick)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // The same factory builds both sponsor and partner single rows. The boolean and the
            // dispatcher code tell them apart.
            VIEW_TYPE_SPONSOR -> SponsorHolderFactory.create(parent, true, CallbackDispatcher(this, 8))

            VIEW_TYPE_PARTNER -> SponsorHolderFactory.create(parent, false, CallbackDispatcher(this, 9))

            VIEW_TYPE_FEATURED -> FeaturedHolderFactory.create(parent, CallbackDispatcher(this, 10))

            VIEW_TYPE_PARTICIPANT_STARTED -> {
                val onStartedClick = CallbackDispatcher(this, 11)
                val onProfileClick = CallbackDispatcher(this, 1)
                val view = LayoutInflater.from(parent.context).inflate(2131558761, parent, false)
                var missingId = 2131362131
                run {
                    if ((ViewBindingHelper.findView(2131362131, view) as CardView?) == null) return@run
                    missingId = 2131362551
                    val button = ViewBindingHelper.findView(2131362551, view) as EventProfileStateButton? ?: return@run
                    missingId = 2131362685
                    val imageView = ViewBindingHelper.findView(2131362685, view) as ImageView? ?: return@run
                    missingId = 2131362688
                    if ((ViewBindingHelper.findView(2131362688, view) as CardView?) == null) return@run
                    missingId = 2131362731
                    val nameText = ViewBindingHelper.findView(2131362731, view) as TextView? ?: return@run
                    missingId = 2131362772
                    val actionButton = ViewBindingHelper.findView(2131362772, view) as AppCompatButton? ?: return@run
                    missingId = 2131362980
                    val progress = ViewBindingHelper.findView(2131362980, view) as DonutProgress? ?: return@run
                    missingId = 2131363500
                    val timeText = ViewBindingHelper.findView(2131363500, view) as TextView? ?: return@run
                    missingId = 2131363517
                    val titleText = ViewBindingHelper.findView(2131363517, view) as TextView? ?: return@run
                    // onBindViewHolder casts this binding's views to EventProfileStateButton,
                    // ImageView, DonutProgress and AppCompatButton, so the views passed here must
                    // keep those types.
                    val binding = DashboardBinding(
                        view as ConstraintLayout, button, imageView, nameText, actionButton,
                        progress, timeText, titleText
                    )
                    return FeatureButtonViewHolder(binding, onStartedClick, onProfileClick)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            VIEW_TYPE_PARTICIPANT_FINISHED -> {
                val onFinishedClick = CallbackDispatcher(this, 2)
                val view = LayoutInflater.from(parent.context).inflate(2131558760, parent, false)
                var missingId = 2131362131
                run {
                    if ((ViewBindingHelper.findView(2131362131, view) as CardView?) == null) return@run
                    missingId = 2131362356
                    val captionText = ViewBindingHelper.findView(2131362356, view) as TextView? ?: return@run
                    missingId = 2131362358
                    if ((ViewBindingHelper.findView(2131362358, view) as Barrier?) == null) return@run
                    missingId = 2131362359
                    if ((ViewBindingHelper.findView(2131362359, view) as TextView?) == null) return@run
                    missingId = 2131362361
                    // The divider is checked for presence without a type cast, so any view type is
                    // accepted.
                    val divider = ViewBindingHelper.findView(2131362361, view) ?: return@run
                    missingId = 2131362380
                    val subText = ViewBindingHelper.findView(2131362380, view) as TextView? ?: return@run
                    missingId = 2131362381
                    if ((ViewBindingHelper.findView(2131362381, view) as TextView?) == null) return@run
                    missingId = 2131362551
                    val button = ViewBindingHelper.findView(2131362551, view) as EventProfileStateButton? ?: return@run
                    missingId = 2131362685
                    val imageView = ViewBindingHelper.findView(2131362685, view) as ImageView? ?: return@run
                    missingId = 2131362688
                    if ((ViewBindingHelper.findView(2131362688, view) as CardView?) == null) return@run
                    missingId = 2131362731
                    val titleText = ViewBindingHelper.findView(2131362731, view) as TextView? ?: return@run
                    missingId = 2131362980
                    val progress = ViewBindingHelper.findView(2131362980, view) as DonutProgress? ?: return@run
                    missingId = 2131363500
                    val timeText = ViewBindingHelper.findView(2131363500, view) as TextView? ?: return@run
                    missingId = 2131363517
                    val nameText = ViewBindingHelper.findView(2131363517, view) as TextView? ?: return@run
                    val binding = ParticipantFinishedBinding(
                        view as ConstraintLayout, captionText, divider, subText,
                        button, imageView, titleText, progress, timeText,
                        nameText
                    )
                    return ParticipantFinishedViewHolder(binding, onFinishedClick)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            VIEW_TYPE_GENERAL -> {
                val onGeneralClick = CallbackDispatcher(this, 3)
                val view = LayoutInflater.from(parent.context).inflate(2131558759, parent, false)
                var missingId = 2131362131
                run {
                    val card = ViewBindingHelper.findView(2131362131, view) as CardView? ?: return@run
                    missingId = 2131362257
                    if ((ViewBindingHelper.findView(2131362257, view) as ConstraintLayout?) == null) return@run
                    missingId = 2131362258
                    if ((ViewBindingHelper.findView(2131362258, view) as LinearLayout?) == null) return@run
                    missingId = 2131362685
                    val imageView = ViewBindingHelper.findView(2131362685, view) as ImageView? ?: return@run
                    // The root is cast to ConstraintLayout only after the first lookups have
                    // succeeded.
                    val layout = view as ConstraintLayout
                    missingId = 2131363357
                    val labelText = ViewBindingHelper.findView(2131363357, view) as TextView? ?: return@run
                    missingId = 2131363408
                    val bodyText = ViewBindingHelper.findView(2131363408, view) as TextView? ?: return@run
                    missingId = 2131363500
                    val timeText = ViewBindingHelper.findView(2131363500, view) as TextView? ?: return@run
                    missingId = 2131363517
                    val titleText = ViewBindingHelper.findView(2131363517, view) as TextView? ?: return@run
                    // The root layout is passed twice. The bind code casts one of these views to
                    // ConstraintLayout when it clones and applies the constraint set.
                    val binding = DashboardBinding(
                        layout, card, imageView, layout, labelText, bodyText,
                        timeText, titleText
                    )
                    return ImageViewHolder(binding, onGeneralClick)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Multi-item sponsor and partner rows share one ratio list factory. As with single
            // rows, they differ only in the boolean and the dispatcher code.
            VIEW_TYPE_SPONSORS -> ViewBindingHelper.createRatioListHolder(parent, true, CallbackDispatcher(this, 4))

            VIEW_TYPE_PARTNERS -> ViewBindingHelper.createRatioListHolder(parent, false, CallbackDispatcher(this, 5))

            VIEW_TYPE_SELFIE -> {
                val onSelfieClick = CallbackDispatcher(this, 6)
                val view = LayoutInflater.from(parent.context).inflate(2131558762, parent, false)
                var missingId = 2131362131
                run {
                    if ((ViewBindingHelper.findView(2131362131, view) as CardView?) == null) return@run
                    missingId = 2131362685
                    val imageView = ViewBindingHelper.findView(2131362685, view) as ImageView? ?: return@run
                    missingId = 2131363500
                    val captionText = ViewBindingHelper.findView(2131363500, view) as TextView? ?: return@run
                    val binding = SelfieBinding(view as ConstraintLayout, imageView, captionText)
                    return SelfieViewHolder(binding, onSelfieClick)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            VIEW_TYPE_NEWSLETTER -> {
                // Compose-based holders are built from a fresh ComposeView with no inflated
                // layout, so they have no missing-view checks.
                NewsletterViewHolder(ComposeView(parent.context), newsletterListener)
            }

            VIEW_TYPE_EXTRA -> {
                // The extra row's holder gets the compose update listener supplied to the adapter.
                ComposeViewHolder(ComposeView(parent.context), composeUpdateListener)
            }

            else -> LoadMoreHolderFactory.create(parent)
        }
    }

    /**
     * Only holders of the two listed kinds are handled. Any other holder is recycled without doing
     * anything here.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        when (holder) {
            is BindableViewHolder -> {
                // The layout manager's state is stored under the holder's position, replacing any
                // earlier state for that position. That is the key the list branches of
                // onBindViewHolder read back.
                scrollStates.put(holder.position(), holder.scrollLayoutManager().onSaveInstanceState())
            }

            is RecyclableViewHolder -> holder.recycle()
        }
    }

    companion object {
        /**
         * Used by BaseListAdapter to compare rows when a new list is submitted.
         */
        val DIFF_CALLBACK = FollowerDiffCallback<Any>(16)

        /**
         * The values only need to differ from one another, because getItemViewType produces them
         * and onCreateViewHolder matches on them. VIEW_TYPE_OTHER is 0 and the rest are distinct
         * non-zero values.
         */
        private const val VIEW_TYPE_OTHER = 0
        private const val VIEW_TYPE_HEADER = -1
        private const val VIEW_TYPE_SHORTCUTS = -2
        private const val VIEW_TYPE_LIST = -3
        private const val VIEW_TYPE_EMPTY = -4
        private const val VIEW_TYPE_TEXT = -5
        private const val VIEW_TYPE_SPONSOR = -6
        private const val VIEW_TYPE_PARTNER = -7
        private const val VIEW_TYPE_UPDATES_HEADER = -8
        private const val VIEW_TYPE_FEATURED = -290659282
        private const val VIEW_TYPE_GENERAL = -80148248
        private const val VIEW_TYPE_PARTICIPANT_STARTED = -1451494539
        private const val VIEW_TYPE_PARTICIPANT_FINISHED = 257846270
        private const val VIEW_TYPE_SPONSORS = -1836117863
        private const val VIEW_TYPE_PARTNERS = 1189002411
        private const val VIEW_TYPE_SELFIE = -906020504
        private const val VIEW_TYPE_NEWSLETTER = 1102578873
        private const val VIEW_TYPE_EXTRA = 1400103400
    }
}
