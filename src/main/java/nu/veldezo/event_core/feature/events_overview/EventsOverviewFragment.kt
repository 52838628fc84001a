/*
 * Drives the explore screen: a collapsing app bar with two decorative shapes, a list of sports and
 * events, and a header fed from the activity-scoped MainViewModel. ExploreViewModel supplies the
 * list and handles event and country actions, while selections that change the explore filter go
 * to the shared MainViewModel, which lives as long as the activity. The fragment registers itself
 * as the app bar's offset listener, and each offset change toggles swipe-to-refresh, slides the
 * shapes and sets the status bar colour. The first offset call is made by hand once the shapes are
 * laid out, and sports and header content are requested as soon as the view exists.
 */
package nu.veldezo.event_core.feature.events_overview

import analytics.AnalyticsEventType
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import config.TimelineRepository
import dagger.hilt.android.AndroidEntryPoint
import extensions.doOnLayoutReady
import header.ViewHolderDelegate
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.launch
import app.main.MainViewModel
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentEventsOverviewBinding
import app.main.EventsOverviewAdapter
import overview.ExploreViewModel
import theme.resolveColorAttr
import app.dispatch.AnalyticsEvent
import viewbinding.viewBinding
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.SportPreset

@AndroidEntryPoint
class EventsOverviewFragment : Hilt_EventsOverviewFragment(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Removing the listener here pairs with the registration in onViewCreated, so an old app bar
     * does not keep calling this fragment.
     */
    val binding by viewBinding(FragmentEventsOverviewBinding::bind) {
        it.appBarLayout.removeOnOffsetChangedListener(this)
    }
    private val viewModel by viewModels<ExploreViewModel>()
    private val sharedViewModel by activityViewModels<MainViewModel>()
    private val navController by lazyNavController()

    @Inject
    lateinit var configBridge: TimelineRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Log the screen view
        viewModel.analytics.tracker.track(AnalyticsEvent("event_overview_view", AnalyticsEventType.SCREEN_VIEW))
    }

    /**
     * Found by tag in onViewCreated; if no view carries the tag they stay null and onOffsetChanged
     * skips them.
     */
    private var shapeLeft: View? = null
    private var shapeRight: View? = null

    /**
     * Lazy so allSports is read only on first use, which happens inside onViewCreated when the
     * activity-scoped view model is reachable.
     */
    private val adapter by lazy {
        EventsOverviewAdapter(
            supportSports = sharedViewModel.allSports,
            onItemSelected = { item ->
                when (item) {
                    is Event -> viewModel.openEvent(item)
                    is SportPreset -> sharedViewModel.updateExploreFilter {
                        it.sportsSelected = mutableListOf(item.sport)
                    }
                    else -> sharedViewModel.updateExploreFilter { filter ->
                        filter.sportsSelected = sharedViewModel.allSports.toMutableList()
                    }
                }
            },
            onSportSelected = {
                sharedViewModel.updateExploreFilter { filter ->
                    filter.sportsSelected = sharedViewModel.allSports.toMutableList()
                }
            },
            onCategorySelected = {},
            onComposeAction = {},
        )
    }

    private val headerAdapter by lazy {
        ViewHolderDelegate {
            sharedViewModel.loadHeaderContent()
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is 0 when the bar is fully expanded and negative while collapsing, so
        // pull-to-refresh works only at the top.
        binding.swipeRefresh.isEnabled = verticalOffset >= 0
        // Example: totalScrollRange 200 and offset -100 give progress 0.5 and delayedProgress 0.1,
        // so the left shape moves half its width left and the right shape a tenth of its width
        // right.
        val progress = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        // The right shape only starts moving after 40% of the collapse
        val delayedProgress = max(progress - 0.4f, 0f)
        shapeLeft?.let {
            it.translationX = progress * it.measuredWidth * -1
        }
        shapeRight?.let {
            it.translationX = delayedProgress * it.measuredWidth
        }
        // Colour the status bar only while the app bar is fully collapsed
        if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            requireActivity().window.statusBarColor = requireContext().getColor(2131100606)
        } else if (verticalOffset == 0) {
            requireActivity().window.statusBarColor = 0
        } else {
            requireActivity().window.statusBarColor = 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The listener hands the insets back untouched.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                insets
            }
            shapeLeft = composeShapes.findViewWithTag("shapeLeft")
            shapeRight = composeShapes.findViewWithTag("shapeRight")

            // Swipe to refresh
            swipeRefresh.setColorSchemeColors(
                resolveColorAttr(
                    R.attr.colorAccent,
                    swipeRefresh
                )
            )
            swipeRefresh.setOnRefreshListener {
                viewModel.loadSports()
            }

            // Toggle swipe to refresh based on AppBarLayout offset
            appBarLayout.addOnOffsetChangedListener(this@EventsOverviewFragment)

            buttonCountry.setOnClickListener {
                viewModel.onCountryClicked()
            }

            rvEvents.adapter = adapter
            // Waiting for layout gives the shapes their measured widths; an offset of 0 yields
            // progress 0, so both shapes sit at translation 0, refresh is enabled and the status
            // bar colour is set to 0.
            composeShapes.doOnLayoutReady {
                onOffsetChanged(appBarLayout, 0)
            }
        }

        sharedViewModel.headerContentLiveData.observe(viewLifecycleOwner) {
            headerAdapter.itemView.bind(it)
        }
        viewModel.sportsLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        // These loads run in the fragment's lifecycleScope, not the view's, so they are tied to
        // the fragment rather than to this view.
        lifecycleScope.launch {
            viewModel.loadSports()
        }
        lifecycleScope.launch {
            sharedViewModel.loadHeaderContent()
        }
    }
}
