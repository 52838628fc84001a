/*
 * Binds the replay screen's view to view models held by a navigation back-stack entry rather than
 * by the fragment itself. onViewCreated first inflates the binding, then observes replay time,
 * playing state, speed, other participants, end, current second and current passings against the
 * view lifecycle. It then wires the back, fullscreen, speed and play/pause buttons to
 * ReplayClickListener kinds and the slider to seekTo. Lazy fields defer anything that needs an
 * attached fragment until first use.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.recyclerview.widget.LinearLayoutManager
import app.crop.DetailField
import app.race.replay.RaceReplayBindFunction
import app.race.replay.RaceReplayObserver
import app.race.replay.RaceReplayViewModel
import app.race.replay.ReplayClickListener
import app.race.replay.ReplayFragmentProvider
import app.race.replay.ReplayParticipantsAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import compare.CompareViewModel
import formatting.formatDuration
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentRaceReplayBinding
import viewmodel.ViewModelFactories

/** The Plus race replay screen: the race's passings replayed over time; the player's slider and buttons move the time. */
class RaceReplayFragment : Fragment(R.layout.fragment_race_replay) {
    /** The replay's view model, kept by the race_replay_navigation graph's entry, so the graph's screens share it. */
    val viewModel: RaceReplayViewModel by createViewModelLazy(
        RaceReplayViewModel::class,
        { (ReplayFragmentProvider(this, 3)() as NavBackStackEntry).viewModelStore },
        { (ReplayFragmentProvider(this, 3)() as NavBackStackEntry).defaultViewModelCreationExtras },
        { ViewModelFactories.createFactory(this, defaultViewModelProviderFactory) },
    )

    /** The compare view model of the replay's graph: the replay's colours. */
    val compareViewModel: Lazy<CompareViewModel> = createViewModelLazy(
        CompareViewModel::class,
        { (ReplayFragmentProvider(this, 3)() as NavBackStackEntry).viewModelStore },
        { ReplayFragmentProvider(this, 1)() as CreationExtras },
        { ViewModelFactories.createFactory(this, ReplayFragmentProvider(this, 2)() as ViewModelProvider.Factory) },
    )

    /**
     * Lazy, so the adapter and its observer are built on first access in onViewCreated. The same
     * adapter instance is reused when the view is recreated.
     */
    val adapter = lazy { ReplayParticipantsAdapter(RaceReplayObserver(this, 3)) }
    /**
     * Assigned at the start of each onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRaceReplayBinding
    val navController by lazy { B4.i_2.q(this) }
    /**
     * Built on first use, because requireContext throws while the fragment is not attached.
     */
    val analytics by lazy { Analytics(FirebaseAnalytics.getInstance(requireContext())) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = RaceReplayBindFunction()(view)
        // Looked up directly and captured by the passings observer below.
        val passings = view.findViewById<TextView>(R.id.replay_passings)
        val owner = viewLifecycleOwner
        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed,
        // and a recreated view registers fresh observers.
        viewModel.replayTimeDurationLiveData.observe(owner, Observer(RaceReplayObserver(this, 0)))
        viewModel.isPlayingLiveData.observe(owner, Observer(RaceReplayObserver(this, 1)))
        viewModel.speedLiveData.observe(owner, Observer(RaceReplayObserver(this, 2)))
        // The flow is converted with asLiveData, so it is collected only while this observer is
        // active.
        viewModel.otherParticipants.asLiveData().observe(owner, Observer(RaceReplayObserver(this, 6)))
        viewModel.replayEnd.observe(owner, Observer(RaceReplayObserver(this, 7)))
        viewModel.currentSecondLiveData.observe(owner, Observer(RaceReplayObserver(this, 8)))
        // Each passing becomes one line: label, the loop type's name in lower case, and the time
        // from formatDuration(false), joined by newlines. An empty list sets empty text.
        viewModel.currentPassings.observe(owner) { list ->
            passings.text = list.joinToString("\n") { "${it.label()} · ${it.timingLoopType.name.lowercase()} · ${it.time.formatDuration(false)}" }
        }
        // Without a layout manager the RecyclerView would lay out no rows.
        binding.passingRecyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.passingRecyclerView.adapter = adapter.value
        binding.backButton.setOnClickListener(ReplayClickListener(this, 0))
        binding.fullscreen.setOnClickListener(ReplayClickListener(this, 1))
        binding.dashboard.speedDown.setOnClickListener(ReplayClickListener(this, 2))
        binding.dashboard.playPause.setOnClickListener(ReplayClickListener(this, 3))
        binding.dashboard.speedUp.setOnClickListener(ReplayClickListener(this, 4))
        // Only the user's moves seek (ReplaySliderListener's kind 0).
        binding.dashboard.slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) viewModel.seekTo(Duration.ofSeconds(value.toLong()))
        }
    }

    companion object {
        @JvmField
        val delegates: Array<DetailField> = arrayOf()
    }
}
