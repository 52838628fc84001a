/*
 * Hosts the event timeline screen: a collapsing app bar with a header list, a swipe-to-refresh
 * list of updates and a Compose overlay. onCreate makes sure the view model is set up for the
 * current event before any view exists. onViewCreated wires the views and observes the view
 * model's LiveData for the view's lifetime. onResume refreshes data and shows either the one-time
 * welcome or the next onboarding part. App bar offset changes drive the refresh toggle and the
 * status bar color, and onEventSwitchClicked cancels view model work, pops event-specific
 * destinations and navigates away.
 */
package nu.veldezo.event_core.feature.timeline

import app.dispatch.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import callbacks.CloseChannelCallback
import clicks.FragmentClickListener
import com.google.android.material.appbar.AppBarLayout
import com.garvizo.close.channel.sdk.CloseChannelController
import repository.TimelineRepository
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentTimelineBinding
import app.notifications.NotificationsItemDecoration
import eventobservers.FragmentEventObserver
import storage.put
import extensions.trigger
import extensions.viewBinding
import features.showForFeatures
import app.timeline.TimelineHeaderAdapter
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lambdas.CloseChannelListener
import launcher.UrlLauncherHolder
import navigation.NavigationHelper.navigateTo
import navutil.contains
import navutil.lazyNavigator
import nu.veldezo.event_core.R
import nu.veldezo.event_core.global.Feature
import observers.FunctionObserver
import onboarding.OnboardingViewModel
import params.EmptyParams
import params.ViewParams
import prefs.Preferences
import refresh.RefreshListener
import results.SelfieRemovedListener
import scroll.TimelineScrollListener
import event.state.EventState
import timeline.TimelineAdapter
import timeline.TimelineSetupTask
import timeline.TimelineActionHandler
import timeline.TimelineOverlay
import timeline.EventViewModel
import timeline.UpdateAdapter
import timeline.nextOnboardingPart
import timeline.TimelineHeaderState
import timeline.welcomeShownEventIds
import app.callbacks.RoundedAppBarOutlineProvider

@AndroidEntryPoint
class TimelineFragment : Hilt_TimelineFragment(), AppBarLayout.OnOffsetChangedListener {

    val binding by viewBinding(FragmentTimelineBinding::bind, TimelineActionHandler(this, 9))
    @Inject lateinit var configBridge: TimelineRepository

    val timelineViewModel: EventViewModel by viewModels()
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    val navigator by lazyNavigator()
    val headerState = TimelineHeaderState(this)

    /**
     * Built with the fragment, before any view exists, so Feature.PROFILE.isEnabled() is read once
     * here and later changes to that flag do not reach this adapter.
     */
    val headerAdapter = TimelineAdapter(
        this,
        Feature.PROFILE.isEnabled(),
        TimelineActionHandler(this, 3),
        TimelineSetupTask(this, 1),
        TimelineSetupTask(this, 2)
    )

    val bannerAdapter = TimelineHeaderAdapter(this, TimelineActionHandler(this, 7))
    /**
     * Its rows come only from the updateItems observer in onViewCreated through submitList, and
     * openLastCloseChannel is handed over as a function reference.
     */
    private val timelineAdapter = UpdateAdapter(
        TimelineActionHandler(this, 4),
        TimelineActionHandler(this, 5),
        TimelineSetupTask(this, 3),
        TimelineSetupTask(this, 4),
        TimelineActionHandler(this, 6),
        TimelineSetupTask(this, 5),
        ::openLastCloseChannel
    )

    // Destinations closed when switching events
    private val menuItemIds = listOf(
        R.id.action_settings,
        R.id.action_info,
        R.id.action_live,
        R.id.action_media_channel,
        R.id.action_profiles,
        R.id.action_favourite_users
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Log screen view
        timelineViewModel.analytics.sender.track(AnalyticsEvent("timeline_view", ViewParams()))

        // Let the collapsing toolbar ignore window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.collapsingToolbar, null)
        binding.headerContainer.layoutTransition.setAnimateParentHierarchy(false)

        // Setup compose
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // With the strategy set above, this composition is disposed when the view tree's lifecycle
        // is destroyed, so the overlay does not outlive the fragment's view.
        binding.composeView.setContent {
            TimelineOverlay(this@TimelineFragment)
        }

        // Apply primary color tint to the background image
        binding.backgroundImage.imageTintList = EventState.getPrimaryColorStateList()

        // Setup click listeners
        binding.headerButton.setOnClickListener(FragmentClickListener(16, this))

        // Setup the refresh layout
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(9, this))

        // Setup app bar layout
        binding.appBar.apply {
            // Registers this fragment so that onOffsetChanged runs on every change of the app
            // bar's scroll offset.
            addOnOffsetChangedListener(this@TimelineFragment)

            // Apply rounded corners to the app bar layout
            val roundedOutline = RoundedAppBarOutlineProvider(this, 1)
            // Clipping must be turned on for the outline provider's shape to cut what the app bar
            // draws.
            clipToOutline = true
            outlineProvider = roundedOutline
        }

        // Bind the live tracking view to its feature
        binding.liveTrackingView.showForFeatures(
            arrayOf(Feature.LIVE_TRACKING),
            true,
            TimelineActionHandler(this, 8)
        )

        // Setup header adapter
        binding.headerRecycler.adapter = bannerAdapter

        // Setup timeline recycler view
        with(binding.timelineRecycler) {
            addItemDecoration(NotificationsItemDecoration(2, this))
            setOnScrollChangeListener(TimelineScrollListener(this@TimelineFragment, 2))
            adapter = timelineAdapter
        }

        // Observe onboarding state
        onboardingViewModel.setUrlLauncher(UrlLauncherHolder(requireContext()))

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and registered again on the next onViewCreated, which prevents duplicate observers after
        // the view is recreated.
        onboardingViewModel.currentPart.observe(viewLifecycleOwner,
            FunctionObserver(TimelineActionHandler(this, 10), 8))

        // Observe timeline state
        timelineViewModel.headerState.observe(viewLifecycleOwner,
            FunctionObserver(TimelineActionHandler(this, 11), 8))
        timelineViewModel.timelineItems.observe(viewLifecycleOwner,
            FunctionObserver(TimelineActionHandler(this, 12), 8))
        timelineViewModel.eventState.observe(viewLifecycleOwner,
            FunctionObserver(TimelineActionHandler(this, 13), 8))
        timelineViewModel.errorState.observe(viewLifecycleOwner,
            FunctionObserver(TimelineActionHandler(this, 0), 8))
        timelineViewModel.profileState.observe(viewLifecycleOwner,
            FunctionObserver(TimelineActionHandler(this, 1), 8))
        timelineViewModel.actionEvents.observe(viewLifecycleOwner, FragmentEventObserver(12, this))
        timelineViewModel.updatesState.observe(viewLifecycleOwner,
            FunctionObserver(TimelineActionHandler(this, 2), 8))
        // The list's rows follow the shown timeline
        timelineViewModel.updateItems.observe(viewLifecycleOwner) { items -> timelineAdapter.submitList(items) }

        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is destroyed
        // rather than when only its view is.
        lifecycleScope.launch {
            timelineViewModel.observeUpdates(this@TimelineFragment)
        }
    }

    override fun onResume() {
        super.onResume()

        // Refresh content on resume
        timelineViewModel.viewModelScope.launch { timelineViewModel.refresh() }

        // Check if this is the first time opening this event
        val shownEventIds = Preferences.welcomeShownEventIds().toMutableList()
        // Shown event ids are kept as one semicolon-joined string. For example, a stored "a;b" and
        // eventId "c" become "a;b;c" and the welcome is triggered; on the next resume "c" is
        // found, so the onboarding branch runs instead.
        val eventId = timelineViewModel.eventId
        if (!shownEventIds.contains(eventId)) {
            shownEventIds.add(eventId)
            Preferences.defaultPreferences.edit {
                put("welcome_shown" to shownEventIds.joinToString(";"))
            }
            timelineViewModel.showWelcome.trigger()
        } else {
            // Show the next onboarding part if available
            val showOnboardingPart = onboardingViewModel::showOnboardingPart
            // This branch is taken only for events whose welcome was already recorded, so the
            // welcome and an onboarding part are never both started from the same resume.
            val onFinished = TimelineSetupTask(this, 0)
            timelineViewModel.viewModelScope.launch {
                nextOnboardingPart(timelineViewModel, onFinished, showOnboardingPart)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Reset status bar color when this fragment is paused
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.event_color)
    }

    private val configLazy = lazy(TimelineSetupTask(this, 6))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listen for selfie removed event
        setFragmentResultListener("selfie_removed", SelfieRemovedListener(6, this))

        // Check if we need to set up a new timeline
        val shouldSetupTimeline = timelineViewModel.eventId != EventState.currentEvent.value?.id
        // Setup also runs when no current event exists, because the null id then differs from
        // eventId. runBlocking holds the main thread until setupTimeline returns, so the views
        // created afterwards see the set-up state.
        if (shouldSetupTimeline) {
            runBlocking { timelineViewModel.setupTimeline() }
        }
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and goes negative as it collapses, down
     * to -totalScrollRange. With a range of 300, an offset of 0 enables refresh and makes the
     * status bar transparent. At -120, refresh is disabled and the event color is applied. At
     * -300, the bar counts as collapsed and also gets the event color.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Toggle swipe refresh
        binding.swipeRefresh.isEnabled = verticalOffset >= 0

        // Set status bar color based on the offset
        when {
            // Collapsed
            abs(verticalOffset) >= appBarLayout.totalScrollRange ->
                requireActivity().window.statusBarColor = requireContext().getColor(R.color.event_color)
            // Expanded
            verticalOffset == 0 -> requireActivity().window.statusBarColor = android.graphics.Color.TRANSPARENT
            // Collapsing
            else -> requireActivity().window.statusBarColor = requireContext().getColor(R.color.event_color)
        }
    }

    fun openLastCloseChannel() {
        // Uses the application-wide controller instance, then opens its message view on top of the
        // current activity.
        val controller = CloseChannelController.getInstance(requireActivity().application)
        controller.openChannelMessagesView(
            requireActivity(),
            null,
            CloseChannelCallback(2),
            CloseChannelListener(16)
        )
    }

    /**
     * Called when the user switches events; everything from the analytics call to navigation runs
     * synchronously on the caller's thread.
     */
    fun onEventSwitchClicked() {
        timelineViewModel.analytics.sender.track(AnalyticsEvent("timeline_click_event_switch", EmptyParams))
        // cancelChildren cancels every coroutine running in the view model scope, such as
        // refreshes and onboarding checks started in onResume, while the scope itself stays usable
        // for later launches.
        timelineViewModel.viewModelScope.coroutineContext.cancelChildren()

        // Close the event specific destinations
        val currentNavigator = navigator
        // Each listed id is checked against the back stack as it stands at that moment, and one
        // top entry is popped for each id found. If settings and info are both present, two
        // entries are popped.
        menuItemIds.forEach { id ->
            if (currentNavigator.contains(id)) {
                currentNavigator.popBackStack()
            }
        }

        // The flag is written before navigating, so whatever reads "event_race_updates" after the
        // switch already sees true.
        Preferences.defaultPreferences.edit {
            put("event_race_updates" to true)
        }

        val eventNavigator = navigator
        configBridge.let {
            navigateTo(2131361984, eventNavigator)
        }
    }


    // livemap: the delegated properties, as the map layer's supplier reads them (app.map.SwitchSupplier)
    companion object {
        @JvmField
        val detailFields: Array<app.crop.DetailField> = arrayOf(app.crop.DetailField(TimelineFragment::binding), app.crop.DetailField(TimelineFragment::timelineViewModel), app.crop.DetailField(TimelineFragment::navigator))

        // home: the delegated properties, as TimelineScreenLambda reads them
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(TimelineFragment::binding, TimelineFragment::timelineViewModel, TimelineFragment::navigator)
    }
}
