/*
 * Plays back a race full screen: a map, a bottom sheet dashboard with a time slider and playback
 * buttons, and a swipeable carousel of passings. Taps, swipes and slider moves go to the replay
 * view model shared across the race_replay_navigation graph, or to the map view model owned by the
 * parent fragment. Flows observed in onViewCreated write back into the weather text, speed, slider
 * range, play icon and map markers. Dragging the sheet moves the map container up and pads the
 * map. onPause saves whether playback was running, and onResume restarts it only if it was.
 */
package nu.veldezo.event_core.feature.plus.compare.replay.fullscreen

import analytics.Analytics
import app.dispatch.AnalyticsEvent
import analytics.AnalyticsProperties
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import fullscreen.RaceReplayMapViewModel
import java.time.Duration
import javax.inject.Inject
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentRaceReplayFullScreenBinding
import app.ui.MultiCallback
import participant.ParticipantViewModel
import app.race.list.ReplayPassingAdapter
import app.race.replay.MapLifecycleObserver
import app.race.replay.RaceReplayViewModel
import ui.attrColor
import viewbinding.viewBinding

@AndroidEntryPoint
class RaceReplayFullScreenFragment : Hilt_RaceReplayFullScreenFragment() {

    private val binding by viewBinding(FragmentRaceReplayFullScreenBinding::bind) {}

    /**
     * Scoped to the navigation graph, so every destination in race_replay_navigation gets the same
     * instance and playback position.
     */
    val replayViewModel: RaceReplayViewModel by hiltNavGraphViewModels(R.id.race_replay_navigation)
    /**
     * Owned by the parent fragment, so it outlives this fragment's view and is shared with the
     * parent's other children.
     */
    private val mapViewModel: RaceReplayMapViewModel by viewModels({ requireParentFragment() })

    private val lapViewModel: ParticipantViewModel by activityViewModels()

    @Inject
    lateinit var analytics: Analytics

    private val navController by lazyNavController(this)
    /**
     * Created on first use; its map controller stays null until observeMap has delivered a map.
     */
    private val mapOverlayViewModel by lazy { MapLifecycleObserver(this) }

    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null

    /**
     * Only slide progress matters here; state changes are ignored, and every drag frame
     * repositions the map.
     */
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The offset passed is the part of the sheet height still hidden; for a 400 px sheet
            // at slideOffset 0.5 it is 200.
            updateMapOffset(bottomSheet.height, bottomSheet.height * (1 - slideOffset))
        }
    }
    private val pagerAdapter by lazy { ReplayPassingAdapter(this) }

    /**
     * The carousel page index is passed straight through as the selected passing index, so page
     * order must match the passing list order.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            replayViewModel.selectPassing(position)
        }
    }

    // Moves the map up by half of the given offset and pads the map by the same amount
    private fun updateMapOffset(height: Int, offset: Float) {
        // Works out to height times slideOffset over two: for height 400 and offset 200 the shift
        // is 100, so the container moves to y = -100 and the map gets 100 px padding.
        val shift = (height - offset) / 2
        binding.mapFragmentContainer.y = 0 - shift
        val map = mapOverlayViewModel.filterMapController
        // Before the map is ready only the container moves; padding is applied on the next slide
        // once a controller exists.
        if (map != null) {
            val padding = shift.toInt()
            map.setPadding(padding, padding)
        }
    }

    fun close() {
        // The selection is cleared before seeking so that no passing stays highlighted after
        // leaving.
        replayViewModel.selectPassing(null)
        // The slider holds a Float and is truncated to whole seconds here, so any fraction is
        // dropped.
        replayViewModel.seekTo(Duration.ofSeconds(binding.socialSharingCard.dashboard.timeDaySlider.value.toLong()))
        navController.o()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observe the back button
        activity?.onBackPressedDispatcher?.addCallback(this) {
            // Registered with this fragment as lifecycle owner, so the callback is removed
            // automatically when the fragment is destroyed.
            parentFragmentManager.popBackStack()
        }
    }

    override fun onPause() {
        super.onPause()

        // The flag is captured before pauseReplay runs, so it records the state the user left the
        // screen in; null counts as not playing.
        replayViewModel.stateStore.put(replayViewModel.isPlayingStateFlow.value == true, "playing_state")
        replayViewModel.pauseReplay()
    }

    override fun onResume() {
        super.onResume()

        // A missing entry comes back null and is treated as false, so a first resume never starts
        // playback.
        val playing = replayViewModel.stateStore.get("playing_state") as Boolean?
        if (playing ?: false) {
            replayViewModel.resumeReplay()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sent every time a view is created, including after returning from the back stack.
        analytics.tracker.track(AnalyticsEvent("race_replay_detail_view", AnalyticsProperties(null, 3)))

        with(binding) {
            // Setup close button
            closeButton.rippleColor = R.attr.colorOnPrimary.attrColor(closeButton)
            closeButton.setOnClickListener {
                parentFragmentManager.popBackStack()
            }

            // Fetch results button
            fetchResultsButton.setOnClickListener {
                replayViewModel.reloadSelectedParticipants()
            }

            // Attach the map fragment
            val mapFragment = mapFragmentContainer.getFragment<SupportMapFragment>()
            mapOverlayViewModel.observeMap(mapFragment) { mapViewModel.onMapReady() }

            // Setup bottom sheet
            bottomSheetBehavior = BottomSheetBehavior.from(socialSharingCard.root).apply {
                addBottomSheetCallback(sheetCallback)
                state = BottomSheetBehavior.STATE_HIDDEN
            }

            // Setup replay controls
            socialSharingCard.dashboard.apply {
                timeDaySlider.addOnChangeListener { _, value, _ ->
                    mapViewModel.onSliderValueChanged(value)
                }
                racePlayPauseButton.setOnClickListener {
                    replayViewModel.togglePlayPauseReplay()
                }
                raceFastforwardButton.setOnClickListener {
                    replayViewModel.toggleMultiplier()
                }
                raceRewindButton.setOnClickListener {
                    replayViewModel.toggleDivisor()
                }
            }

            // Setup passings list
            replayPassingsCarousel.setPageTransformer(MultiCallback(3))
            // The adapter is set before the indicator is attached and before the page callback is
            // registered.
            replayPassingsCarousel.adapter = pagerAdapter
            dotsIndicator.attachToViewPager(replayPassingsCarousel)
            replayPassingsCarousel.registerOnPageChangeCallback(pageChangeCallback)

            // Setup view model observers
            // Apply updates to the passings list
            mapViewModel.participantPassings.observe(viewLifecycleOwner) { passings ->
                pagerAdapter.submitMutationList(passings)
            }

            // Apply updates to the race state
            replayViewModel.raceStateFlow.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe

                // For example, a description of "Sunny", 18 and 12 produce "(Sunny) | 18 / 12";
                // with every value null the label becomes an empty string.
                val weatherText = state.weatherCode?.weatherDescription?.let { "($it)" }
                val additionalValues = listOf(state.temperatureC, state.windSpeedKmh).filterNotNull().toMutableList()
                val additionalString = if (additionalValues.isNotEmpty()) "| ${additionalValues.joinToString(" / ")}" else null

                socialSharingCard.raceTemperatureWeatherTextView.text =
                    listOfNotNull(weatherText, additionalString).joinToString(" ")

                // A null weather code or icon clears the icon background.
                socialSharingCard.raceTemperatureWeatherIcon.background =
                    state.weatherCode?.weatherIcon?.getDrawable(requireContext())

                raceControlCard.updateUiWithState(state)
            }

            // Apply updates to the list of participants
            replayViewModel.participantsStateFlow.observe(viewLifecycleOwner) { data ->
                fetchResultsButton.isVisible = data?.isExceedingLimit == true
            }

            // Apply updates to the speed
            replayViewModel.speedStateFlow.observe(viewLifecycleOwner) { state ->
                raceControlCard.animatedNumberView.targetValue = state?.currentSpeed?.toString().orEmpty()
            }

            // The slider range is in epoch seconds as Float, which close() later reads back as
            // whole seconds.
            replayViewModel.replayTimeStateFlow.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe

                socialSharingCard.dashboard.timeDaySlider.valueFrom = state.startTime.epochSeconds.toFloat()
                socialSharingCard.dashboard.timeDaySlider.valueTo = state.endTime.epochSeconds.toFloat()
            }

            // A null value is handled as paused: both speed indicators are cleared and the play
            // icon is shown.
            replayViewModel.isPlayingStateFlow.observe(viewLifecycleOwner) { state ->
                // reset fastforward/rewind indicator for non-playing state
                if (state != true) {
                    socialSharingCard.dashboard.raceFastforwardIndicator.text = null
                    socialSharingCard.dashboard.raceRewindIndicator.text = null
                }
                socialSharingCard.dashboard.racePlayPauseButton.setIconResource(
                    if (state == true) R.drawable.sc_ic_bars_24 else R.drawable.sc_ic_play_24,
                )
            }

            replayViewModel.passingFlow.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe

                // Passing changes are applied before the trail marker update, and both are skipped
                // for null values.
                mapViewModel.handlePassingChanges(state)
                mapViewModel.tryUpdatingTrailMarker(state)
            }
        }
    }
}
