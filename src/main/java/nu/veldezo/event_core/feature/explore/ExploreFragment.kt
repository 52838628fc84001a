/*
 * Builds the explore screen: when the view is created it logs a view event, sets up insets, the
 * app bar, pull-to-refresh, four list adapters and the Compose views, and then observes the view
 * model. Taps in the adapters go to ExploreViewModel callbacks. The view model publishes the
 * chosen item in `opened`, which the fragment turns into navigation directions and then clears.
 * Data is reloaded on a swipe, on each AppEvents.updates emission and once at the end of
 * onViewCreated. onOffsetChanged allows the swipe gesture only while the app bar is fully
 * expanded.
 */
package nu.veldezo.event_core.feature.explore

import I2.e0_2
import app.dispatch.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import app.main.MainViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.google.android.material.appbar.AppBarLayout
import events.EventsAdapter
import explore.ExploreFollowingAdapter
import explore.ExploreViewModel
import explore.HighlightsAdapter
import app.callbacks.RoundedAppBarOutlineProvider
import features.showForFeatures
import kotlinx.coroutines.launch
import app.navigation.EventDetailDirections
import app.navigation.EventsFilterMapDirections
import directions.WeatherForecastDestination
import java.time.ZoneOffset
import java.time.ZonedDateTime
import mapping.ParticipantMapper
import dates.Timex
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportPreset
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.FragmentExploreBinding
import nu.veldezo.event_core.global.Feature
import app.analytics.AnalyticsParams as EventProperties
import nu.veldezo.event_core.feature.contact.tracker
import sections.SectionsAdapter
import session.AppEvents
import event.state.EventState
import util.viewBinding

class ExploreFragment : Hilt_ExploreFragment(), AppBarLayout.OnOffsetChangedListener {

    lateinit var recyclerHelper: e0_2

    /**
     * The release lambda removes the listener that onViewCreated adds to this binding's app bar,
     * so the two calls stay paired.
     */
    private val binding by viewBinding(FragmentExploreBinding::bind) {
        it.appBar.removeOnOffsetChangedListener(this@ExploreFragment)
    }
    val viewModel: ExploreViewModel by viewModels()
    /**
     * This view model is scoped to the activity, so every fragment in the same activity sees the
     * same exploreFilterLiveData.
     */
    private val sharedViewModel by activityViewModels<MainViewModel>()
    private val navController: NavController by lazyNavController()

    /**
     * The adapters are fields, not view state: each forwards the selected item to a matching view
     * model callback, and the same instances are attached again each time the view is recreated.
     */
    private val highlightsAdapter = HighlightsAdapter { viewModel.onHighlightSelected(it) }
    private val eventsAdapter = EventsAdapter(this) { viewModel.onEventSelected(it) }
    private val sectionsAdapter = SectionsAdapter { viewModel.onSectionSelected(it) }
    private val followingAdapter = ExploreFollowingAdapter { viewModel.onParticipantSelected(it) }
    private val screenWidth by lazy { resources.displayMetrics.widthPixels }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(AnalyticsEvent("explore_view", EventProperties()))
        // While the fragment is started, a snackbar shows while the explore data refreshes (app.callbacks.ExploreStartCoroutine).
        viewLifecycleOwner.lifecycleScope.launch(block = app.callbacks.ExploreStartCoroutine(this))

        // Only the top system-bar inset is used, as the app bar's top padding. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.appBar.updatePadding(top = systemBars.top)
            insets
        }

        // Layout-change animations inside contentLayout then stay in that container and do not
        // animate its ancestors.
        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)

        binding.liveTrackingCard.showForFeatures(arrayOf(Feature.LIVE_TRACKING), true) {
            viewModel.onLiveTrackingClicked()
        }
        binding.liveButton.setOnClickListener { viewModel.startLiveTracking() }
        binding.liveIcon.imageTintList = EventState.getPrimaryColorStateList()

        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        binding.appBar.apply {
            addOnOffsetChangedListener(this@ExploreFragment)
            // clipToOutline together with this provider clips the app bar's content to the outline
            // that RoundedAppBarOutlineProvider supplies.
            clipToOutline = true
            outlineProvider = RoundedAppBarOutlineProvider(binding.appBar)
        }

        binding.highlightsList.adapter = highlightsAdapter
        binding.eventsList.adapter = eventsAdapter
        binding.sectionsList.adapter = sectionsAdapter
        binding.followingList.adapter = followingAdapter

        binding.composeView.apply {
            // The composition is disposed when the view's lifecycle is destroyed, so each
            // recreated view builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { StartupEvents(viewModel) }
        }

        // When WEATHER is disabled, weatherCompose never gets content.
        if (Feature.WEATHER.isEnabled()) {
            binding.weatherCompose.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { ForecastView(ForecastProvider(viewModel::openWeather)) }
            }
        }

        // Any emission triggers a refresh. The emitted value itself is ignored.
        AppEvents.updates.observe(viewLifecycleOwner) { viewModel.refresh() }
        // Empty observers keep these LiveData active for the life of the view; the lists go to their adapters.
        viewModel.startupEvents.observe(viewLifecycleOwner) {}
        viewModel.highlights.observe(viewLifecycleOwner) { highlightsAdapter.submitList(it) }
        viewModel.events.observe(viewLifecycleOwner) { eventsAdapter.submitList(it) }
        viewModel.sections.observe(viewLifecycleOwner) { sectionsAdapter.submitList(it) }
        viewModel.weather.observe(viewLifecycleOwner) {}
        viewModel.following.observe(viewLifecycleOwner) { followingAdapter.submitList(it) }
        // Each filter change copies its selected sports into the view model as a new list.
        sharedViewModel.exploreFilterLiveData.observe(viewLifecycleOwner) { viewModel.sportsSelected.value = it.sportsSelected.toList() }
        viewModel.refreshing.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it }
        // What the user picked opens once: its detail sheet, the filter map by its sport, live tracking or the forecast.
        viewModel.opened.observe(viewLifecycleOwner) { target ->
            val directions = when (target) {
                is Event -> EventDetailDirections(target.id)
                is Sport -> EventsFilterMapDirections(SportPreset(target), false)
                is Participant -> ParticipantMapper.createDirections(4, target.id, target.raceId)
                // LIVE_TRACKING and WEATHER are matched by equality, not by type, and this route
                // is given zero for both ids.
                ExploreViewModel.LIVE_TRACKING -> ParticipantMapper.createDirections(7, 0L, 0L)
                // The timestamp is the current UTC time with milliseconds and a literal Z, so
                // 09:05:03.007 UTC ends in T09:05:03.007Z.
                ExploreViewModel.WEATHER -> WeatherForecastDestination(Timex.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ZonedDateTime.now(ZoneOffset.UTC)))
                else -> return@observe
            }
            // A new view observer would receive the latest LiveData value again, so clearing it
            // first stops a return to this screen from repeating the navigation. The resulting
            // null emission reaches the else branch and does nothing.
            viewModel.opened.value = null
            navController.navigate(directions)
        }

        // This uses the fragment's lifecycleScope rather than the view's, and runs the initial
        // load on every view creation.
        lifecycleScope.launch {
            viewModel.refresh()
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // An offset of 0 means the app bar is fully expanded. Any collapse, such as -12, disables
        // the swipe, so a downward drag at that point does not start a refresh.
        binding.refreshLayout.isEnabled = verticalOffset == 0
    }

}
