/*
 * Shows a list of ReplayPassing rows as ReplayTimingViewHolder rows and starts one
 * lifecycle-scoped replay job for each bound row. h inflates each holder and checks every required
 * child view by ID, throwing NullPointerException that names the first one absent. g colors the
 * row, fills the name, time and avatar, and launches a continuation chosen by the passing's type.
 * The jobs list and holder.model share each job: g and m call g(null) on a holder's current job,
 * and i calls g(null) on every listed job and then empties the list.
 */
package app.race.list

import B4.i_2
import C8.b_2
import I2.N_2
import I2.y0_2
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.internal.u_2
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.github.lzyzsd.circleprogress.DonutProgress
import app.callbacks.FollowerDiffCallback
import replay.fullscreen.ReplayPassingFunction
import f3.a_2
import g0.f_2
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.ReplayPassing
import passingclick.PassingClickHandler
import app.tracking.PresetMapper
import app.event.ui.SecondaryTintStyle
import q3.h_2
import databinding.ReplayTimingBinding
import app.coroutine2.b0_2
import app.util2.SportUiUtils
import app.replay.ReplayLoopContinuation
import app.replay.ReplayOnceContinuation
import app.replay.ReplayTimingViewHolder
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

/**
 * The primary constructor lets a caller preselect one passing with its own color and give fixed
 * colors per passing id; rows that match neither are drawn black.
 */
class ReplayPassingAdapter(
    val lifecycleOwner: LifecycleOwner,
    val selectedPassingId: Long,
    val selectedColor: Int,
    val colorMapping: LinkedHashMap<Long, Int>,
    val onDistanceUpdate: ReplayPassingFunction
) : N_2<ReplayPassing, y0_2>(DIFF_CALLBACK) {

    /**
     * The carousel of the full-screen replay: no passing is selected, every row is drawn in black,
     * and distances are worked out by the screen's replay view model.
     */
    constructor(fragment: RaceReplayFullScreenFragment) : this(
        fragment,
        -1L,
        Color.BLACK,
        LinkedHashMap(),
        ReplayPassingFunction(0, fragment.replayViewModel),
    )

    /** Shows [passings]; a copy is submitted, so later changes to the caller's list don't reach it. */
    fun submitMutationList(passings: List<ReplayPassing>?) {
        submitList(passings?.let { ArrayList(it) })
    }

    val onItemClick: Function1<*, *> = PresetMapper(12)

    /**
     * Launched jobs are kept here until i runs; a holder's previous job is dropped from the list
     * when that holder is bound again.
     */
    val jobs = ArrayList<b0_2>()
    var currentDistance = 1.0

    override fun g(holder: y0_2, position: Int) {

        val passing = p(position)
        if (holder is ReplayTimingViewHolder) {
            // A selected id wins over colorMapping. For example, with selectedPassingId 7 and
            // colorMapping {5→RED}, passing 7 gets selectedColor, 5 gets red and 9 gets black; the
            // secondary constructor passes -1, so no row whose id differs from -1 is selected.
            val color = when (passing.id) {
                selectedPassingId -> selectedColor
                else -> colorMapping[passing.id] ?: Color.BLACK
            }
            // Read once per bind, so the continuation keeps this snapshot and a later change to
            // currentDistance reaches only rows bound afterwards.
            val distance = currentDistance
            // Before a new job starts, the holder's earlier job gets g(null) and is removed from
            // jobs, so a rebound holder does not leave its old row's job in the list.
            holder.model?.g(null)
            holder.model?.let { jobs.remove(it) }
            holder.recycle()
            holder.binding.apply {
                progress.finishedStrokeColor = color
                stateButton.apply {
                    setProfileState(SecondaryTintStyle.SECONDARY)
                    setColor(b_2.o(holder.a.context, 2130968914, 0))
                }

                nameView.apply {
                    val displayName = passing.displayName()

                    text = displayName
                    // The name is visible only when imageUrl is null or empty; otherwise it is
                    // hidden and the avatar stands in for it.
                    visibility = if (passing.imageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                timeView.text = passing.time

                passing.imageUrl?.let {
                    val imageLoader = a_2.a(avatar.context)
                    val request = h_2(avatar.context)
                    request.c = it
                    f_2.x(request, avatar, imageLoader)
                }

                // Every job is stored in holder.model as well as in jobs.
                when (passing.type) {
                    // Loop and Pass share ReplayLoopContinuation and Once gets
                    // ReplayOnceContinuation; both are launched under the holder's lifecycleOwner
                    // with Lifecycle.State.RESUMED and the distance captured above.
                    ReplayPassing.Type.Loop, ReplayPassing.Type.Pass -> {
                        jobs += SportUiUtils.launchInLifecycleScope(
                            holder.lifecycleOwner,
                            Lifecycle.State.RESUMED,
                            ReplayLoopContinuation(holder, passing, distance, null)
                        ).apply {
                            holder.model = this
                        }
                    }

                    ReplayPassing.Type.Once -> {
                        jobs += SportUiUtils.launchInLifecycleScope(
                            holder.lifecycleOwner,
                            Lifecycle.State.RESUMED,
                            ReplayOnceContinuation(holder, passing, distance, null)
                        ).apply {
                            holder.model = this
                        }
                    }
                }
            }
        }
    }

    /**
     * Each created holder gets its own PassingClickHandler bound to this adapter.
     */
    override fun h(parent: ViewGroup, viewType: Int): y0_2 {
        val callback = PassingClickHandler(14, this)
        val view = u_2.f(parent, 2131558876, parent, false)
        // missingId always holds the ID being checked, so when any lookup returns null the nested
        // ifs fall through to the throw with that ID; for example, if the name text is absent,
        // missingId is 2131362731 at the throw.
        var missingId = 2131362131
        // This CardView and the one checked further down are required to exist but are not passed
        // to the binding.
        if ((i_2.p(2131362131, view) as CardView?) != null) {
            missingId = 2131362361
            val markerView = i_2.p(2131362361, view)
            if (markerView != null) {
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
                                val timeText = i_2.p(2131362878, view) as TextView?
                                if (timeText != null) {
                                    missingId = 2131362980
                                    val progress = i_2.p(2131362980, view) as DonutProgress?
                                    if (progress != null) {
                                        missingId = 2131363394
                                        val detailText = i_2.p(2131363394, view) as TextView?
                                        if (detailText != null) {
                                            missingId = 2131363500
                                            val extraText = i_2.p(2131363500, view) as TextView?
                                            if (extraText != null) {
                                                // The inflated root is cast to FrameLayout for the
                                                // binding; a root of another type throws
                                                // ClassCastException here.
                                                val binding = ReplayTimingBinding(
                                                    view as FrameLayout, markerView, button, image, nameText,
                                                    timeText, progress, detailText, extraText
                                                )
                                                return ReplayTimingViewHolder(
                                                    binding,
                                                    lifecycleOwner, onDistanceUpdate, callback
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Every job collected since the last clear gets g(null), including jobs whose holders were
     * recycled; clearing afterwards means later binds start from an empty list.
     */
    override fun i(recyclerView: RecyclerView) {
        for (job in jobs) {
            job.g(null)

        }

        jobs.clear()
    }

    /**
     * On recycle, only the job in holder.model is reached. It stays in jobs until the holder is
     * bound again or i runs.
     */
    override fun m(holder: y0_2) {
        if (holder is ReplayTimingViewHolder) {
            holder.model?.g(null)
        }
    }

    companion object {
        val DIFF_CALLBACK = FollowerDiffCallback<ReplayPassing>(22)
    }
}
