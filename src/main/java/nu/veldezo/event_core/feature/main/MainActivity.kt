/*
 * Hosts the app's main navigation screen and decides which screen the user lands on. onCreate sets
 * the system bar styles, prepares the Play update manager, publishes launcher shortcuts and asks
 * for notification permission. It then either applies an already known startup state or launches
 * the deep-link job. handleStartupState builds the navigation graph, attaches every LiveData
 * observer and routes the launching intent, checking in turn a chat-channel notification, a
 * shortcut extra, a tile extra, a deep-link URI and push-notification extras. onResume and onPause
 * add and remove the destination listener and the ActivityHolder reference as a pair, so both
 * exist only while the activity is resumed.
 */
package nu.veldezo.event_core.feature.main

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.c_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.IntentCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.d0_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.ui.NavigationUI
import appbus.AppEventBus
import app.media.handlers.DimensionUtils
import callbacks.CommonCallback
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.squareup.moshi.Moshi
import com.garvizo.close.channel.sdk.CloseChannelController
import com.garvizo.close.channel.sdk.CloseChannelNotification
import config.ConfigBridge
import controllers.InsertAdapter
import databinding.ActivityMainBinding
import dates.Timex
import directions.ConnectStartNumberDestination
import directions.WeatherForecastDestination
import display.DarkModeUtils
import eventbus.GlobalEventBus
import fragments.ChannelFetchAction
import app.startup.ActivityHolder
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import listeners.ItemReselectListener
import app.startup.CheckPlayServicesJob
import app.startup.DeepLinkStartupJob
import app.startup.DestinationChangedListener
import app.startup.InjectableActivity
import app.startup.MainActivityCallback
import app.startup.MainActivityListener
import app.startup.MainActivityViewModelSupplier
import app.startup.MainViewProvider
import app.startup.ParticipantListState
import com.google.android.play.core.review.ReviewManagerFactory
import app.startup.StartupViewModel
import app.startup.checkNewsletterReminder
import mainscreen.UpdateInstallListener
import models.ForecastConditionItem
import app.event.ui.LoadingStartupState
import models.ParticipantFinished
import models.ParticipantProgress
import app.event.ui.ReadyStartupState
import models.TimetableRepository
import mapping.ParticipantMapper
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.analytics.Analytics
import observers.MainActivityObserver
import shared.SharedEventViewModel
import theme.EventTheme
import app.util2.SportUiUtils
import app.ui.overlay.AppUiHelpers
import viewbinding.ViewBindingFactory

class MainActivity : InjectableActivity() {
    /**
     * These lateinit fields are not assigned in this class before use, so they must be set before
     * onCreate runs. Reading one earlier throws UninitializedPropertyAccessException, and
     * configBridge is read while onCreate builds the controller.
     */
    lateinit var moshi: Moshi
    lateinit var configBridge: ConfigBridge
    lateinit var mainController: InsertAdapter
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * The lazy uses LazyThreadSafetyMode.NONE, so it must only be read on the main thread. The
     * first read is setContentView in onCreate, which inflates the layout.
     */
    val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE, ViewBindingFactory(3, this))
    val viewModel: StartupViewModel by viewModels()
    val sharedEventViewModel: SharedEventViewModel by viewModels()

    /**
     * Resolved on first use, which is in handleStartupState or onResume. The as-cast throws
     * ClassCastException if the supplier returns anything other than a NavController.
     */
    val navController: NavController by lazy(LazyThreadSafetyMode.NONE) { MainViewProvider(this, 2)() as NavController }

    /**
     * onCreate registers this recursively for child fragments, and onDestroy unregisters it, so it
     * is attached for exactly one activity lifetime.
     */
    val fragmentBackStackListener = ChannelFetchAction()

    val lazyDependency by lazy(MainActivityViewModelSupplier(this, 1))

    /** The followed participants, as the session reports them. */
    val participantListState = ParticipantListState()

    /** Asks the store for the in-app review flow when first read, and shows it once it is ready. */
    val inAppReviewDelegate by lazy {
        ReviewManagerFactory.create(this).also { manager ->
            manager.requestReviewFlow().addOnSuccessListener { manager.launchReviewFlow(this, it) }
        }
    }

    val bottomNavItemIds = listOf(
        R.id.main_navigation_map_entry,
        R.id.main_navigation_results_entry,
        R.id.main_navigation_profile_entry,
        R.id.main_navigation_home_entry,
        R.id.main_navigation_news_entry,
        R.id.main_navigation_ranking_entry,
        R.id.main_navigation_team_entry,
        R.id.main_navigation_chats_entry,
    )

    // Reacts to destination changes while the activity is resumed
    val navControllerListener = DestinationChangedListener(this)

    /**
     * Activity result launchers must be registered before the activity reaches STARTED. A field
     * initializer meets that rule, while registering later in onResume would throw.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), MainActivityListener(this, 2)::onActivityResult)

    /**
     * This fixed value chooses which update branches run. With IMMEDIATE, onResume re-checks
     * update info on every resume. The install-state listener is only registered and unregistered
     * for FLEXIBLE, so both of those steps are skipped.
     */
    val appUpdateType = AppUpdateType.IMMEDIATE

    val installStateListener = UpdateInstallListener(this)

    /**
     * This launcher is registered at construction for the same lifecycle reason as the permission
     * launcher.
     */
    val resultLauncher = registerForActivityResult(d0_2(5), MainActivityListener(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status and navigation bar styles
        val statusBarStyle =
            if (DarkModeUtils.isDarkMode(this)) {
                // Dark mode uses a fixed translucent ARGB scrim. Light mode takes the status bar
                // color and white from resources.
                SystemBarStyle.dark(Color.parseColor("#801b1b1b"))
            } else {
                SystemBarStyle.light(
                    getColor(R.color.status_bar),
                    getColor(R.color.white)
                )
            }

        // This is called before super.onCreate and setContentView, so the bar styles are already
        // set when the content view is attached.
        enableEdgeToEdge(statusBarStyle = statusBarStyle)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The manager is built from the application context, so it holds no reference to this
        // activity.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

        if (appUpdateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(installStateListener)
        }

        // This first update check runs once per create. With IMMEDIATE, onResume queues another
        // check, so the first resume after a create queries twice.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(MainActivityCallback(this, 16))

        // Add App Actions shortcuts
        addShortcut(
            id = "open_live_tracking",
            longLabel = "Open live tracking",
            shortLabel = "Open live tracking",
            extraOption = "shortcut_open_live_tracking"
        )

        // The shortcuts are pushed on every onCreate. Pushing an id that already exists replaces
        // that shortcut rather than adding a duplicate, so the launcher keeps these five entries.
        addShortcut(
            id = "open_connect_start_number",
            longLabel = "Connect start number",
            shortLabel = "Connect start number",
            extraOption = "shortcut_open_connect_start_number"
        )

        addShortcut(
            id = "open_ranking_screen",
            longLabel = "Open Rankings",
            shortLabel = "Open Rankings",
            extraOption = "shortcut_open_ranking"
        )

        addShortcut(
            id = "open_selfie_screen",
            longLabel = "Take a selfie",
            shortLabel = "Take a selfie",
            extraOption = "shortcut_open_selfie"
        )

        addShortcut(
            id = "open_weather_forecast",
            longLabel = "Weather forecast",
            shortLabel = "Weather forecast",
            extraOption = "shortcut_open_weather_forecast"
        )

        // Listen to fragment lifecycles, including child fragments
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentBackStackListener, true)

        // The controller needs the injected configBridge, so it is built here rather than in a
        // field initializer that runs before injection.
        mainController = InsertAdapter(this, configBridge)

        // Report the app name as a Firebase user property
        val appName = getString(R.string.feature_main_event)
        val analytics = viewModel.analytics
        val providers = listOf(Analytics.Provider.FIREBASE)
        val firebaseTracker = analytics.sender
        if (providers.contains(Analytics.Provider.FIREBASE)) {
            // Sets the user property to the localized event name string, so its value follows the
            // device language.
            firebaseTracker.firebaseAnalytics.setUserProperty("app_name", appName)
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33. The request is launched on
        // every create, and once the permission is granted the system returns the result without
        // showing a dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS
            )
        }

        val startupState = viewModel.startupState
        // A known state is applied at once. Otherwise the deep-link job runs in lifecycleScope,
        // so it is cancelled together with this activity instance.
        if (startupState == null) {
            // The startup state has not been determined yet
            val startupViewModel = viewModel
            lifecycleScope.launch(
                block = DeepLinkStartupJob(startupViewModel, intent, MainActivityCallback(this, 15))
            )
        } else {
            handleStartupState(startupState)
        }
    }

    /**
     * Undoes the two registrations from onCreate. The FLEXIBLE check is the same as the one used
     * for registering, so register and unregister always stay paired.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (appUpdateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.unregisterListener(installStateListener)
        }
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentBackStackListener)
    }

    override fun onPause() {
        super.onPause()
        // The listener is removed here and re-added in onResume, so it is never attached twice and
        // never fires while the activity is paused.
        navController.removeOnDestinationChangedListener(navControllerListener)
        // Clears the shared static reference so it does not point at an activity that is no longer
        // in the foreground.
        ActivityHolder.activity = null
    }

    override fun onResume() {
        super.onResume()

        if (appUpdateType == AppUpdateType.IMMEDIATE) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener(MainActivityCallback(this, 0))
        }

        val startupViewModel = viewModel
        // Both jobs run in viewModelScope, so a rotation does not cancel them. They are started
        // again on every resume.
        startupViewModel.viewModelScope.launch(block = CheckPlayServicesJob(startupViewModel))
        startupViewModel.viewModelScope.launch { startupViewModel.checkNewsletterReminder() } // startup

        if (EventTheme.hasActiveEvent()) {
            // Notification state is refreshed only when an event is active, because otherwise
            // there is nothing event-specific to update.
            viewModel.refreshNotificationState(NotificationManagerCompat.from(this))
        }

        // The listener is added only after super.onResume and the checks above have run.
        navController.addOnDestinationChangedListener(navControllerListener)

        ActivityHolder.activity = this
    }

    /**
     * Chooses the start screen from the state: EventApp opens home, LoadingStartupState opens the
     * no-event screen, and any other state opens the map. For EventApp, the event id is passed as
     * a start argument. Every call adds new observer instances tied to this activity's lifecycle.
     */
    fun handleStartupState(startupState: StartupState) {
        // The graph is inflated by hand so its start destination can be changed before setGraph
        // navigates to it.
        val graph = navController.navInflater.inflate(R.navigation.feature_main)
        graph.setStartDestination(
            when (startupState) {
                is StartupState.EventApp -> R.id.main_navigation_home_entry
                is LoadingStartupState -> R.id.main_no_event
                else -> R.id.main_navigation_map_entry
            }
        )

        val bundle =
            if (startupState is StartupState.EventApp) {
                Bundle().apply {
                    putLong("event_id", startupState.event.id)
                }
            } else {
                null
            }

        // setGraph opens the chosen start destination. The bundle becomes that destination's
        // arguments, or it gets none when the bundle is null.
        navController.setGraph(graph, bundle)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, MainActivityListener(this, 0))

        // Observers
        EventTheme.currentEvent.observe(this, MainActivityCallback(this, 1))
        GlobalEventBus.events.observe(this, MainActivityCallback(this, 6))
        viewModel.profile.observe(this, MainActivityCallback(this, 7))
        AppEventBus.events.observe(this, MainActivityCallback(this, 8))
        viewModel.showOnboarding.observe(this, MainActivityCallback(this, 9))
        viewModel.onboardingState.observe(this, CommonCallback(8))
        viewModel.navigateEvent.observe(this, MainActivityCallback(this, 10))
        viewModel.headerImage.observe(this, MainActivityObserver(3, this))
        viewModel.participantOverrideEvent.observe(this, MainActivityCallback(this, 11))
        viewModel.gpsLiveTrackingActive.observe(this, MainActivityCallback(this, 12))
        viewModel.participantsLiveData.observe(this, MainActivityCallback(this, 13))
        viewModel.participant.observe(this, MainActivityCallback(this, 2))
        viewModel.completeRegistration.observe(this, MainActivityCallback(this, 3))
        viewModel.showCashier.observe(this, MainActivityCallback(this, 4))
        viewModels<onboarding.OnboardingViewModel>().value.nextPart.observe(this) { if (it == nu.veldezo.event_core.data.model.OnboardingPart.First) viewModel.showProfileCompletion.value = it } // the home's next onboarding part opens its page; part Second has no page in the first commit
        viewModel.showProfileCompletion.observe(this, MainActivityCallback(this, 5))
        // Every emission from this LiveData navigates to the newsletter screen, whatever value it
        // carries.
        viewModel.newsletterReminder.observe(this) { navController.navigate(R.id.action_open_newsletter) } // startup
        // The loading view is hidden only after the graph has been set, so the start screen is
        // never uncovered before it exists.
        binding.loadingView.visibility = View.GONE

        // Check for Close in app notification
        val closeChannelNotification = CloseChannelNotification.from(intent)
        // A chat-channel notification takes priority over the shortcut, tile, deep-link and
        // notification extras below, so those are ignored when it is present. The openInInfoView
        // flag picks the info view instead of the message list.
        if (closeChannelNotification != null) {
            val channelId = closeChannelNotification.channelId
            val closeChannelController = CloseChannelController.getInstance(application)
            if (closeChannelNotification.openInInfoView) {
                closeChannelController.openChannelInfoView(this, channelId)
            } else {
                closeChannelController.openChannelMessagesView(this, channelId)
            }
        } else {
            // A shortcut extra is checked before a tile extra, so an intent carrying both is
            // handled as a shortcut.
            val shortcutExtra = intent.getStringExtra("shortcut_extra")
            val tileExtra = intent.getStringExtra("tile_extra")
            if (shortcutExtra != null) {
                // Shortcuts navigate only while an event is active. Otherwise the user sees a
                // short "not supported" toast and stays on the start screen.
                if (EventTheme.hasActiveEvent()) {
                    val destination: NavDirections = when (shortcutExtra) {
                        "shortcut_open_ranking"
                        -> {
                            ActionOnlyNavDirections(R.id.action_open_ranking)
                        }

                        "shortcut_open_connect_start_number"
                        -> {
                            ConnectStartNumberDestination()
                        }

                        "shortcut_open_live_tracking"
                        -> {
                            ParticipantMapper.createDirections(7, 0L, 0L)
                        }

                        "shortcut_open_weather_forecast"
                        -> {
                            val time = ZonedDateTime.now(ZoneOffset.UTC)
                            // The current UTC time is formatted as date, then 'T', then time with
                            // milliseconds and a literal Z. Because the zone is UTC, the Z suffix
                            // matches the time.
                            WeatherForecastDestination(Timex.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", time))
                        }

                        "shortcut_open_selfie"
                        -> {
                            ActionOnlyNavDirections(R.id.action_open_selfie)
                        }

                        else -> {
                            // Any unrecognized shortcut extra falls back to the selfie action,
                            // just like the selfie shortcut.
                            ActionOnlyNavDirections(R.id.action_open_selfie)
                        }
                    }
                    c_2.z(navController, destination)
                } else {
                    Toast.makeText(this, getString(R.string.feature_shortcuts_not_supported), Toast.LENGTH_SHORT).show()
                }
            } else if (tileExtra != null) {
                // Unlike shortcuts, the tile extra navigates without checking for an active event.
                c_2.z(navController, ParticipantMapper.createDirections(3, 0L, 0L))
            } else {
                // The URI extra is read with a type-checked compat call, so a value of another
                // type comes back as null.
                val uri = IntentCompat.getParcelableExtra(intent, "extra_deep_link", Uri::class.java)
                if (uri != null) {
                    // Open the deep link only when the navigation graph can handle it
                    if (navController.graph.hasDeepLink(uri)) {
                        navController.navigate(uri)
                    }
                } else {
                    val extras = intent.extras
                    if (extras != null) {
                        // A missing or non-numeric id becomes -1L. For example, "42" gives 42,
                        // while "abc" or no extra gives -1.
                        val notificationId =
                            extras.getString("notification_id")?.toLongOrNull()
                                ?: -1L

                        val category = extras.getString("category")

                        // Messages with a category carry their payload as plain string extras.
                        // Without a category, the code looks for a parcelable NotificationAction
                        // instead.
                        if (category != null) {
                            val participantJson = extras.getString("participant")
                            val participant =
                                if (participantJson != null) {
                                    // The participant is decoded only when JSON is present.
                                    // Malformed JSON makes fromJson throw, and that is not caught
                                    // here. The participant categories below do nothing when the
                                    // result is null.
                                    moshi.adapter(Participant::class.java).fromJson(participantJson)
                                } else {
                                    null
                                }

                            // The article id is null when the extra is missing or not numeric, and
                            // then the "article" category does nothing.
                            val articleId = extras.getString("article_id")?.toLongOrNull()

                            when (category) {
                                "participant_passed" -> {
                                    if (participant != null) {
                                        // "participant_passed" and "participant_started" build the
                                        // same ParticipantProgress from the participant's id and
                                        // race id.
                                        viewModel.onNotificationAction(
                                            notificationId,
                                            ParticipantProgress(participant.id, participant.raceId)
                                        )
                                    }
                                }

                                "participant_started" -> {
                                    if (participant != null) {
                                        viewModel.onNotificationAction(
                                            notificationId,
                                            ParticipantProgress(participant.id, participant.raceId)
                                        )
                                    }
                                }

                                "article" -> {
                                    if (articleId != null) {
                                        viewModel.onNotificationAction(
                                            notificationId,
                                            ForecastConditionItem(articleId)
                                        )
                                    }
                                }

                                "participant_finished" -> {
                                    if (participant != null) {
                                        viewModel.onNotificationAction(
                                            notificationId,
                                            ParticipantFinished(participant.id)
                                        )
                                    }
                                }

                                "official_results" -> {
                                    // Official results need no payload. A category not listed in
                                    // this when is ignored.
                                    viewModel.onNotificationAction(notificationId, TimetableRepository)
                                }
                            }
                        } else {
                            val notificationAction = AppUiHelpers.getParcelableCompat(
                                extras,
                                "extra_notification_action",
                                NotificationAction::class.java
                            )
                            if (notificationAction != null) {
                                viewModel.onNotificationAction(
                                    notificationId,
                                    notificationAction
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The menu is cleared first, so repeated calls rebuild the menu instead of adding items. A
     * null event leaves the menu empty. Otherwise, the full menu is inflated and the items for
     * disabled features are removed.
     */
    fun updateBottomNavigation(event: Event?) {
        val navView = binding.bottomNavigation

        // Re-theme bottom navigation
        SportUiUtils.styleBottomNavigation(
            navView,
            EventTheme.primaryColor(),
            DimensionUtils.resolveAttr(
                this,
                R.attr.colorBottomNavigation
            )
        )
        navView.menu.clear()
        if (event == null) {
            // Only the initialisation check of the injected bridge is performed here
            configBridge
        } else {
            navView.inflateMenu(R.menu.bottom_nav)
            if (!Feature.LIVE_TRACKING.isEnabled()) {
                navView.menu.removeItem(R.id.main_navigation_livetracking_entry)
            }
            if (!Feature.PROFILE.isEnabled()) {
                navView.menu.removeItem(R.id.main_navigation_profile_entry)
            }
            if (!Feature.RANKINGS.isEnabled()) {
                navView.menu.removeItem(R.id.main_navigation_ranking_entry)
            }

            // With an even item count, restyle the live tracking item and center the button on the bar
            if (navView.menu.size() % 2 == 0) {
                navView.menu.findItem(R.id.main_navigation_livetracking_entry)?.apply {
                    setIcon(R.drawable.ic_map_foreground)
                    setTitle(R.string.feature_livetracking_title)
                }
                val liveTrackingButton = binding.liveTrackingButton
                val layoutParams = liveTrackingButton.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.startToStart = navView.id
                layoutParams.endToEnd = navView.id
                layoutParams.topToTop = navView.id
                layoutParams.bottomToBottom = navView.id
                liveTrackingButton.layoutParams = layoutParams
                liveTrackingButton.translationY = 0F
            }
        }

        // Start at the first menu item
        if (navView.menu.size() != 0) {
            navController.graph
                .setStartDestination(navView.menu.getItem(0).itemId)
        }

        NavigationUI.setupWithNavController(navView, navController)

        // The bar has a single item-selected listener, so the one set next replaces the listener
        // installed by setupWithNavController. Item selection is then handled by that callback.
        navView.setOnItemReselectedListener(ItemReselectListener(6))
        navView.setOnItemSelectedListener(
            MainActivityListener(this, 1)
        )

        binding.bottomNavigation.itemRippleColor = EventTheme.rippleColor()
        // The button background and icon are tinted from the current event's theme each time the
        // bar is rebuilt.
        binding.liveTrackingBackground.backgroundTintList = EventTheme.primaryColorStateList()
        binding.liveTrackingIcon.imageTintList = EventTheme.primaryColorStateList()

        AppUiHelpers.setFeatureClickListener(
            binding.liveTrackingButton,
            arrayOf(Feature.LIVE_TRACKING),
            false,
            MainActivityCallback(this, 14)
        )
    }

    /**
     * Returns true only when the bar is shown, has an odd number of items and an event is current.
     * For example, a visible bar with five items returns true, and one with four returns false.
     * This matches the odd-count case where updateBottomNavigation leaves the live tracking button
     * in place.
     */
    fun isBottomNavVisible(): Boolean =
        (
            binding.bottomNavigation.visibility == View.VISIBLE &&
                binding.bottomNavigation.menu.size() % 2 != 0 &&
                EventTheme.currentEvent.value != null
            )

    /**
     * Every shortcut uses the same icon and opens this activity with ACTION_VIEW. extraOption is
     * stored as "shortcut_extra", which handleStartupState reads to choose the destination. The
     * capability binding lists the shortcut for the open-app-feature action.
     */
    fun addShortcut(
        id: String,
        longLabel: String,
        shortLabel: String,
        extraOption: String
    ) {
        val shortcut = ShortcutInfoCompat.Builder(this, id)
            .setShortLabel(shortLabel)
            .setLongLabel(longLabel)
            .setIcon(
                IconCompat.createWithResource(
                    this,
                    R.drawable.ic_open_live_tracking
                )
            )
            .addCapabilityBinding("actions.intent.OPEN_APP_FEATURE")
            .setIntent(Intent(applicationContext, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra("shortcut_extra", extraOption)
            })
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(this, shortcut)
    }

    companion object {
        const val UPDATE_REQUEST_CODE = 0
    }
}
