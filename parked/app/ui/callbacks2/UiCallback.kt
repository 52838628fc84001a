/*
 * Runs one of seven UI or state actions on target, chosen by caseIndex, each time this
 * three-argument function is called, and each branch returns Unit. Each branch casts target and p1
 * to p3 to its own types, so a caseIndex paired with the wrong target or wrong arguments fails at
 * the cast. The actions are: forwarding an error, releasing a detail callback, collapsing long
 * event text behind an expand button, starting a confetti shower in a dialog, pushing a time range
 * into a range store or into view-model state, and preparing the events overview header.
 */
package app.ui.callbacks2

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment
import app.chat.holder.SurveyOrExpandClickListener
import app.di.handlers.LambdaDispatcher
import app.main.ClickListener
import app.ranges.RangeConfig
import app.ranges.RangeViewModelHelper
import app.chart.extras.ExtraStore
import app.chart.holder.StoreHolder
import compat.DrawableResources
import event.state.EventState
import app.chart.model.TimeRange
import app.chart.model.RangeSet
import app.chart.layer.RangeStore
import graphics.BitmapUtils
import transitions.TransitionManager
import transitions.TransitionSet
import transitions.FadeTransition
import confetti.ConfettiManager
import confetti.ConfettiSize
import confetti.ConfettiPhysics
import confetti.ConfettiFactory
import confetti.ConfettiUpdateListener
import confetti.generator.ConfettiDrawables
import app.buttons.ButtonClickListener
import constraints.ConstraintSetBuilder

/**
 * Merged 3-parameter callbacks; [caseIndex] selects the behaviour applied to [target].
 */
class UiCallback(@JvmField val caseIndex: Int, @JvmField val target: Any?) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (caseIndex) {
            // p1 must be the Throwable to hand on. p2 and p3 are ignored here.
            5 -> {
                (target as LambdaDispatcher)(p1 as Throwable)
                return Unit
            }
            // Only target is used. All three arguments are ignored.
            0 -> {
                (target as DetailCallback).release()
                return Unit
            }

            3 -> {
                val tv = p1 as TextView
                val lineCount = tv.lineCount
                // Text of three lines or fewer is left as it is. Longer text is cut to three
                // lines, and the expand button is shown. The full count, read before maxLines is
                // lowered, goes to the click listener. For example, a five-line description shows
                // three lines and passes 5 to the listener.
                if (lineCount > 3) {
                    val fragment = target as EventDetailBottomSheetFragment
                    tv.maxLines = 3
                    fragment.binding().expandButton.isVisible = true
                    fragment.binding().expandButton.setOnClickListener(SurveyOrExpandClickListener(tv, lineCount, fragment))
                }
                return Unit
            }
            4 -> {
                val fl = p1 as FrameLayout
                val fragment = target as IxlaViaDialogFragment
                // The confetti size comes from the container's current width, so the FrameLayout
                // should already be laid out.
                val size = ConfettiSize(fl.width)
                // Eleven drawables (nine shapes, a heart and a flag) are each tinted with the
                // accent colour and turned into confetti. The !! throws if any resource fails to
                // load.
                val drawables = ConfettiDrawables(
                    listOf(
                        R.drawable.shape_rect_confetti_1,
                        R.drawable.shape_rect_confetti_2,
                        R.drawable.shape_rect_confetti_3,
                        R.drawable.shape_rect_confetti_4,
                        R.drawable.shape_rect_confetti_5,
                        R.drawable.shape_rect_confetti_6,
                        R.drawable.shape_rect_confetti_7,
                        R.drawable.shape_rect_confetti_8,
                        R.drawable.shape_rect_confetti_9,
                        R.drawable.ic_heart,
                        R.drawable.app_ic_checkered_flag,
                    ).map { id ->
                        val drawable = DrawableResources.getDrawable(fragment.requireContext(), id)!!
                        drawable.setTint(EventState.getAccentColor())
                        BitmapUtils.toConfetto(drawable, 7)
                    }
                )
                ConfettiManager(fragment.requireContext(), drawables, size, fl).apply {
                    velocityX = 0f
                    velocityDeviationX = 0.2f
                    velocityY = 0.5f
                    velocityDeviationY = 0.1f
                    // The fade interpolator is created on first use and cached in ConfettiFactory,
                    // so later managers reuse the same instance.
                    fadeOutInterpolator = ConfettiFactory.defaultFadeInterpolator
                        ?: ConfettiPhysics(0).also { ConfettiFactory.defaultFadeInterpolator = it }
                    initialRotation = 360
                    rotationalAcceleration = 0.00009f
                    rotationalAccelerationDeviation = 0f
                    targetRotationalVelocity = 0.36f
                    targetRotationalVelocityDeviation = 0f
                    numInitialCount = 30
                    // With a maximum duration, emission does not stop by itself.
                    emissionDuration = Long.MAX_VALUE
                    // The rate and its inverse are set as a pair (1 / 0.03 ≈ 33.33), so changing
                    // one means changing the other to match.
                    emissionRate = 0.03f
                    emissionRateInverse = 33.333336f
                    // Any running animator is cancelled, and existing confetti are moved to the
                    // recycled list before the list is cleared. This lets a fresh shower start
                    // from empty state.
                    animator?.cancel()
                    lastEmittedTimestamp = 0L
                    confetti.forEach { recycledConfetti.add(it) }
                    confetti.clear()
                    // The confetti view must sit in parentView without being added twice. A view
                    // already inside another parent is moved. A detached view is added. A view
                    // already in the container is left alone.
                    val parent = confettiView.parent
                    val container = parentView
                    if (parent != null) {
                        if (parent !== container) {
                            (parent as ViewGroup).removeView(confettiView)
                            container.addView(confettiView)
                        }
                    } else {
                        container.addView(confettiView)
                    }
                    // The view is marked live, numInitialCount (30) confetti are emitted at time
                    // 0, and an endless ValueAnimator then drives later frames through
                    // ConfettiUpdateListener.
                    confettiView.terminated = false
                    addNewConfetti(numInitialCount, 0L)
                    animator = ValueAnimator.ofInt(0).setDuration(Long.MAX_VALUE).also {
                        it.addUpdateListener(ConfettiUpdateListener(0, this))
                    }
                    animator?.start()
                }
                return Unit
            }
            // The argument order here is p2 ExtraStore and p3 RangeSet, which is the reverse of
            // case 2.
            1 -> {
                val model = p1 as TimeRange?
                val extraStore = p2 as ExtraStore
                val ranges = p3 as RangeSet
                val store = (target as StoreHolder).rangeStore as RangeStore
                // With a model, ranges and extras are written into the store state, and update
                // applies them. Without one, each listener is told directly with a null model.
                if (model != null) {
                    val state = store.state
                    state.extraStore = extraStore
                    state.ranges = ranges
                    store.update(model, state)
                } else {
                    for (listener in store.listeners) {
                        listener.onUpdate(null, ranges, extraStore)
                    }
                }
                return Unit
            }
            2 -> {
                val model = p1 as TimeRange?
                val ranges = p2 as RangeSet
                val extraStore = p3 as ExtraStore
                (target as RangeViewModelHelper).apply {
                    val config = state.value
                    val prevRange = config.model
                    // previousModel changes only when the id changes. For example, with the
                    // current model at id 7, a new model with id 7 keeps previousModel, while id 9
                    // sets it to the id-7 model. A null model differs from any non-null id.
                    if (model?.id != prevRange?.id) previousModel = config.model
                    state.value = RangeConfig(model, previousModel, ranges, extraStore)
                }
                return Unit
            }
            // Sets up the overview header and animates the side shapes into place when both exist.
            else -> {
                p1 as ConstraintLayout
                val fragment = target as EventsOverviewFragment
                val shapeLeft = fragment.shapeLeft
                val shapeRight = fragment.shapeRight
                p1.findViewWithTag<View>("defaultEventsOverview")?.apply { fragment.getConfigBridge(); isVisible = true }
                fragment.getConfigBridge()
                // The shapes animate only when both exist. The left fade runs 300 ms, and the
                // right starts 150 ms later, both overshooting. beginDelayedTransition runs after
                // the set is cloned and connected but before applyTo.
                if (shapeLeft != null && shapeRight != null) {
                    val animSet = TransitionSet().apply {
                        addTransition(FadeTransition().apply { addTarget(shapeLeft); duration = 300; interpolator = OvershootInterpolator() })
                        addTransition(FadeTransition().apply {
                            addTarget(shapeRight)
                            startDelay = 150
                            duration = 300
                            interpolator = OvershootInterpolator()
                        })
                    }
                    ConstraintSetBuilder().apply {
                        clone(p1)
                        connectToParent(shapeLeft.id, 6, 6)
                        connectToParent(shapeRight.id, 7, 7)
                    }.also { TransitionManager.beginDelayedTransition(p1, animSet) }.applyTo(p1)
                }
                // Each tag or id lookup may find nothing. In that case, that view's step is
                // skipped.
                p1.findViewById<View>(R.id.map)?.setOnClickListener(ClickListener(fragment, 0))
                fragment.getConfigBridge()
                fragment.getConfigBridge()
                fragment.getConfigBridge()
                fragment.getConfigBridge()
                fragment.getConfigBridge()
                p1.findViewWithTag<View>("headerTitle")?.apply { isVisible = true }
                (p1.findViewWithTag<View>("imageHeader") as? ImageView)?.apply {
                    fragment.getConfigBridge()
                    // The header image gets the default drawable but stays hidden.
                    setImageResource(R.drawable.default_header)
                    isVisible = false
                }
                (p1.findViewWithTag<View>("moreButton") as? MaterialButton)?.also {
                    val moreText = fragment.requireContext().getString(R.string.app_name)
                    fragment.getConfigBridge()
                    // The button text is the long-description string formatted with the app name.
                    it.text = fragment.requireContext().getString(R.string.event_detail_long_description, moreText)
                    it.setOnClickListener(ButtonClickListener(R.string.event_detail_sponsors, 3, fragment))
                }
                return Unit
            }
        }
    }
}
