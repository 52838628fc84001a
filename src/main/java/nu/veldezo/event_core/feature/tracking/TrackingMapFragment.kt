/*
 * Runs the live tracking map screen. It joins three view models (tracking, map and race detail) to
 * one view: a map, a bottom sheet, two pagers, a bottom navigation bar and a row of action
 * buttons. onCreate registers fragment result listeners and, when opened from a tile, checks GPS.
 * onViewCreated wires the buttons and observers, and setupMap suspends until the map is ready
 * before storing it. Location access goes through checkLocationPermission and
 * requestLocationUpdates, which share one LocationRequest and one callback. onPause removes those
 * updates again, stops the refresh timer and clears the visible markers.
 */
package nu.veldezo.event_core.feature.tracking

import A7.e_2
import app.callbacks.ExploreAnalytics as AnalyticsTracker
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.util2.SportUiUtils.Companion.styleBottomNavigation
import callbacks.MapReadyResumer
import callbacks.TrackingPageCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialogs.EventDialogBuilder
import app.analytics.AnalyticsParams as EventProperties
import app.dispatch.AnalyticsEvent
import nu.veldezo.event_core.util.UrlLauncher.lazyNavController
import common.viewScope
import app.event.GpsStatusMonitor
import androidx.appcompat.app.AlertDialog as MapHolder
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import livedata.combineLatest
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentTrackingMapBinding
import nu.veldezo.event_core.global.Feature
import observers.TrackingStateObserver
import permissions.LocationPermissions
import sheet.BottomSheetStateCallback
import event.state.EventState as EventColors
import tracking.MapLoadedResumer
import app.tracking.TrackingMapFragmentHandler as TrackingCallback
import app.tracking.TrackingMapClickListener as TrackingDialogAction
import app.tracking.TrackingMapFunction
import app.tracking.TrackingMapFragmentListener as TrackingListener
import tracking.TrackingLocationCallback
import app.tracking.TrackingMapFragmentArgs
import app.tracking.TrackingLocationTask
import app.tracking.GpsTrackingViewModel as TrackingMapViewModel
import app.tracking.currentPosition
import app.tracking.logWaypoints
import app.tracking.routes
import app.tracking.runPermissionCheck
import app.tracking.trackList
import theme.EventTheme
import tracking.TrackingObserver
import tracking.TrackingPagerAdapter
import tracking.TrackingRefreshJob
import tracking.TrackingSyncJob
import tracking.TrackingUpdateJob
import tracking.TrackingViewModel
import tracking.TrackingWatchJob
import transformers.TrackingPageTransformer
import utils.observeNonNull
import app.media.handlers.DimensionUtils.resolveAttr as resolveColorAttr
import viewbinding.viewBinding

/**
 * Hilt_TrackingMapFragment is the generated base class that Hilt injects through, so this fragment
 * keeps that superclass.
 */
class TrackingMapFragment : Hilt_TrackingMapFragment() {

    /**
     * Scoped to this fragment, so the view model outlives view re-creation but not the fragment
     * itself.
     */
    val trackingViewModel: TrackingViewModel by viewModels()

    val mapViewModel: TrackingMapViewModel by viewModels()

    /** livemap: the race shown, its participants and their live passings (app.tracking.RaceDetailViewModel). */
    val raceDetailViewModel: app.tracking.RaceDetailViewModel by viewModels()

    /**
     * The binding is created lazily from the fragment's view, so it can only be read between
     * onViewCreated and the destruction of the view.
     */
    val binding: FragmentTrackingMapBinding by viewBinding(
        this,
        FragmentTrackingMapBinding::bind,
        TrackingCallback(this, 18)
    )

    var tracker: AnalyticsTracker? = null

    /**
     * Read through navController below. The delegate takes the fragment as its owner.
     */
    val locationBinding by lazyNavController(this)

    /**
     * Navigation arguments of this screen. Only isFromTile is read here, in onCreate.
     */
    private val settingsViewModel: TrackingMapFragmentArgs by navArgs()

    /**
     * Both adapters get a TrackingCallback of kind 0 as their click handler, so taps on either
     * pager go to the same branch.
     */
    val pagerAdapter = TrackingPagerAdapter(TrackingCallback(this, 0))

    /** tracking: the first-commit participant cards of the participant pager (a tap opens the participant). */
    val participantListAdapter = app.tracking.ParticipantListAdapter(TrackingCallback(this, 0))

    var map: e_2? = null

    /**
     * Assigned in onViewCreated from the bottom sheet layout, so it is null before that.
     */
    var bottomSheetBehavior: BottomSheetBehavior<out View>? = null

    var mapHolder: MapHolder? = null

    /**
     * Registered on viewPager in onViewCreated to react to page changes.
     */
    val pageChangeCallback = TrackingPageCallback(3, this)

    /**
     * Permission requests from requestLocationUpdates and setupMap come back to the
     * TrackingListener of kind 0. The rationale launcher below uses a separate handler.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        TrackingListener(this, 0)
    )

    /**
     * Decides in one priority order what stands between the user and onSuccess. The order is: a
     * pending rationale, then missing permissions, then GPS being off. onSuccess runs only when
     * none applies.
     */
    fun checkLocationPermission(hasAppPermission: Boolean, onSuccess: () -> Unit) {
        // Passing true also requires background location, so a user with only foreground access
        // counts as not permitted here.
        val permissionStatus = checkHasLocationPermission(true)

        // True when either fine or coarse location was denied before, in a way that lets the app
        // explain itself.
        val shouldShowRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)

        val gpsEnabled: Boolean = gpsStatusMonitor.checkGpsEnabled(requireContext())

        // Only the first matching branch runs. For example, if a rationale is due, no permission
        // request is made even though permissions are missing.
        when {
            // The error dialog is shown in place of a new system request.
            shouldShowRationale -> {
                showLocationErrorDialog()
            }

            // When hasAppPermission is false, this branch is skipped, so missing permissions fall
            // through to the GPS check and may still reach onSuccess.
            !permissionStatus && hasAppPermission -> {
                // Example: with neither fine nor coarse granted, the foreground pair is requested.
                // With both granted but not background, the else branch asks for background
                // location alone.
                if (!checkHasLocationPermission(false)) {
                    rationalePermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                } else {
                    rationalePermissionLauncher.launch(
                        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    )
                }
            }

            // Permissions are in place but the location provider is off. The dialog's positive
            // action is TrackingDialogAction of kind 4, and "later" just dismisses it.
            !gpsEnabled -> {
                EventDialogBuilder(requireContext()).apply {
                    setImage(R.drawable.img_gps, null)
                    setTitle(R.string.geofence_title_gps)
                    setDescription(R.string.geofence_description_gps)
                    setPositiveButton(
                        R.string.geofence_title_gps,
                        TrackingDialogAction(this@TrackingMapFragment, 4)
                    )
                    setNegativeButton(R.string.later)
                    show()
                }
            }

            else -> {
                onSuccess()
            }
        }
    }


    /**
     * Receives the results of the requests made in checkLocationPermission, through the
     * TrackingListener of kind 1.
     */
    val rationalePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        TrackingListener(this, 1)
    )

    /**
     * The three result keys let sheets opened from this screen notify it without holding a
     * reference to it. Each key maps to one tracking view model call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener("request_selected_race") { _, _ ->
            trackingViewModel.triggerLogApplied()
        }

        setFragmentResultListener("request_selected_poi") { _, _ ->
            trackingViewModel.triggerPoiRequested()
        }

        setFragmentResultListener("sheet_closed") { _, _ ->
            trackingViewModel.onLogEditorPanelClosed()
        }

        // Runs only when the screen was opened from a tile. With GPS off, the system location
        // settings open first; otherwise the map view model runs its permission check with
        // removeLocationUpdates passed in as a function.
        if (settingsViewModel.isFromTile) {
            val gpsEnabled = gpsStatusMonitor.checkGpsEnabled(requireContext())
            if (!gpsEnabled) {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else {
                mapViewModel.runPermissionCheck(::removeLocationUpdates)
            }
        }
    }

    /**
     * One request object is shared by every call to requestLocationUpdates.
     */
    private val locationRequest = LocationRequest.create()
        .apply {
            // Updates arrive about every 5 seconds and never more often than every 2.5 seconds, at
            // high accuracy.
            setInterval(5_000)
            setFastestInterval(2_500)
            setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        }

    /**
     * Kept as a field because removeLocationUpdates must pass the very same callback instance to
     * unregister it.
     */
    private val locationCallback = TrackingLocationCallback(0, this)

    /**
     * Starts updates on the main looper if foreground permission is granted; otherwise it asks for
     * fine and coarse location through permissionLauncher.
     */
    fun requestLocationUpdates() {
        if (checkHasLocationPermission(false)) {
            LocationServices.getFusedLocationProviderClient(requireContext())
                .requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        } else if (!checkHasLocationPermission(false)) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    /**
     * Created on first use, which can already be in onCreate when the screen comes from a tile.
     */
    val gpsStatusMonitor: GpsStatusMonitor by lazy { TrackingMapFunction(this, 0)() as GpsStatusMonitor }

    /** tracking2: the screen's navigation controller (TrackingMapFunction's weather branch). */
    val navController get() = locationBinding

    /**
     * Unregisters locationCallback. It is called from onPause and handed to runPermissionCheck in
     * onCreate.
     */
    fun removeLocationUpdates() {
        LocationServices.getFusedLocationProviderClient(requireContext())
            .removeLocationUpdates(locationCallback)
    }

    /**
     * Added to bottomSheetBehavior in onViewCreated to follow sheet state changes.
     */
    val bottomSheetCallback = BottomSheetStateCallback(1, this)

    // Waits until the map is available and its callback has fired, then styles it and enables the location layer
    suspend fun setupMap() {
        // The map fragment lives inside the mapContainer view, so this only works once the view
        // exists.
        val mapFragment = binding.mapContainer.getFragment<SupportMapFragment>()
        // getMapAsync reports through a callback; MapReadyResumer resumes this coroutine with the
        // map it receives.
        val loadedMap = suspendCancellableCoroutine<e_2> { continuation ->
            mapFragment.getMapAsync(MapReadyResumer(continuation, 2))
        }
        // Cancellable: a view destroyed during the wait ends the setup, so no stale map is kept.
        suspendCancellableCoroutine<Unit> { continuation ->
            loadedMap.k(MapLoadedResumer(continuation, 0))
        }

        // The raw style resource needs a context, so styling is skipped if the fragment is already
        // detached.
        context?.let {
            loadedMap.g(MapStyleOptions.loadRawResourceStyle(it, R.raw.styles))
        }
        loadedMap.e().L()
        loadedMap.l(TrackingListener(this, 5))
        // map is stored before mapReadyView turns true, so anything reacting to that flag already
        // finds a non-null map.
        map = loadedMap
        trackingViewModel.mapReadyView.value = true

        // Same gate as requestLocationUpdates: foreground permission only, and a request for fine
        // and coarse location otherwise.
        if (checkHasLocationPermission(false)) {
            map?.h(true)
        } else if (!checkHasLocationPermission(false)) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    // Stops location updates and pending map work while the screen is not visible
    override fun onPause() {
        super.onPause()
        // Location updates stop whenever the screen leaves the foreground. They are not restarted
        // in onResume here.
        removeLocationUpdates()
        // After clearing, onDebouncedSelection finds no marker until markers are added again.
        trackingViewModel.run {
            refreshTimer.stop()
            visibleMarkers.clear()
        }
        // The job is cancelled and also set to null, so a later start can tell that no job is
        // running.
        mapViewModel.run {
            locationJob?.cancel(null)
            locationJob = null
        }
    }

    /**
     * super.onViewCreated is not called here. Every view listener and observer is set up in this
     * one pass.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A "live_tracking_view" event is sent each time the view is created, including after
        // returning to this screen.
        trackingViewModel.analytics.client.track(
            AnalyticsEvent("live_tracking_view", EventProperties(null, 3))
        )
        // The flag applies to the whole activity window, not just this fragment's view.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Handle the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, TrackingListener(this, 2))

        // Initialize UI listeners
        binding.closeButton.setOnClickListener { trackingViewModel.onCloseEntryPanelClick() }

        binding.addButton.apply {
            imageTintList = EventColors.getPrimaryColorStateList()
            setOnClickListener { trackingViewModel.onAddLogClick() }
        }

        binding.manualButton.setOnClickListener { trackingViewModel.onToggleManualPanelClick() }
        binding.timerButton.setOnClickListener { trackingViewModel.onTimerClick() }

        binding.pageIndicator.apply {
            setSelectedDotColor(EventColors.getPrimaryColor())
        }

        binding.lapButton.setOnClickListener { trackingViewModel.onLapTriggerClick() }

        binding.bottomNavigation.apply { itemRippleColor = EventTheme.rippleColor() }

        binding.progressBackground.apply { backgroundTintList = EventColors.getPrimaryColorStateList() }

        binding.progressBar.apply { indeterminateTintList = EventColors.getPrimaryColorStateList() }

        // The indicator is attached to this pager, and the page change callback is registered
        // after the adapter is set.
        binding.viewPager.apply {
            setPageTransformer(TrackingPageTransformer(22))
            adapter = pagerAdapter
            binding.pageIndicator.d(this)
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // The callback is added before the sheet is hidden, so the sheet starts hidden and the
        // callback is already in place for later changes.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.sheetLayout as LinearLayout)
            .apply {
                addBottomSheetCallback(bottomSheetCallback)
                setState(BottomSheetBehavior.STATE_HIDDEN)
            }

        binding.bottomNavigation.apply {
            val checkedColor = EventColors.getPrimaryColor()
            styleBottomNavigation(this, checkedColor, resolveColorAttr(requireContext(), R.attr.eventColorSurface))
            setOnItemSelectedListener(TrackingListener(this@TrackingMapFragment, 3))
        }
        // The selection is set after the item listener is installed.
        binding.bottomNavigation.selectedItemId = 2131363567

        binding.positionButton.setOnClickListener { trackingViewModel.onCurrentPositionClick(false) }
        binding.weatherButton.setOnClickListener { trackingViewModel.showLogWeather(requireContext()) }
        binding.messageButton.setOnClickListener { trackingViewModel.onAddMessageClick() }
        binding.poiButton.setOnClickListener { trackingViewModel.onAddPoiClick() }
        binding.freehandButton.setOnClickListener { trackingViewModel.toggleFreehandMode() }
        binding.undoButton.setOnClickListener { trackingViewModel.undoDraw() }
        binding.redoButton.setOnClickListener { trackingViewModel.redoDraw() }
        binding.clearButton.setOnClickListener { trackingViewModel.clearDrawn() }

        // The overlay only gets content when the weather feature is on. Otherwise it stays empty.
        if (Feature.WEATHER.isEnabled()) {
            binding.weatherOverlay.apply {
                // The composition is disposed together with the view tree's lifecycle. The flows
                // are collected with the lifecycle, so collection pauses while the screen is
                // stopped.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    EventTheme {
                        SharedLogWeatherOverlay(
                            weatherInfo = trackingViewModel.selectedLogWeather.collectAsStateWithLifecycle().value,
                            weatherDetailState = trackingViewModel.weatherDetailState.collectAsStateWithLifecycle().value,
                            onClose = { trackingViewModel.hideLogWeather(requireContext()) },
                        )
                    }
                }
            }
        }

        // The four jobs run in the view model's scope, so they are not cancelled with the view and
        // run until the view model is cleared.
        trackingViewModel.run { viewModelScope.launch(block = TrackingRefreshJob(this, null)) }
        trackingViewModel.run { viewModelScope.launch(block = TrackingSyncJob(this, null)) }
        trackingViewModel.run { viewModelScope.launch(block = TrackingUpdateJob(this, null)) }
        trackingViewModel.run { viewModelScope.launch(block = TrackingWatchJob(this, null)) }

        // Every observer below is bound to viewLifecycleOwner and removed when the view is
        // destroyed. The integer passed to each handler picks which branch handles the value.
        observeNonNull(trackingViewModel.trackingState, viewLifecycleOwner, TrackingStateObserver(16, this))

        trackingViewModel.selectedRace.observe(viewLifecycleOwner, TrackingCallback(this, 1))

        trackingViewModel.selectedLog.observe(viewLifecycleOwner, TrackingCallback(this, 2))

        trackingViewModel.participants.observe(viewLifecycleOwner, TrackingCallback(this, 3))

        trackingViewModel.pointsOfInterest.observe(viewLifecycleOwner, TrackingCallback(this, 4))

        trackingViewModel.alerts.observe(viewLifecycleOwner, TrackingObserver(this, 2))

        mapViewModel.trackList.observe(viewLifecycleOwner, TrackingCallback(this, 5))

        mapViewModel.currentPosition.observe(viewLifecycleOwner, TrackingCallback(this, 6))

        // Waypoints and the combined map state are observed together through one handler, kind 7.
        combineLatest(
            mapViewModel.logWaypoints,
            raceDetailViewModel.combinedMapState
        ).observe(viewLifecycleOwner, TrackingCallback(this, 7))

        mapViewModel.routes.observe(viewLifecycleOwner, TrackingCallback(this, 8))

        // tracking: the user's own participant and race (RaceDetailViewModel's profile
        // state) select the map view model's tracking (branch 9); the location button starts GPS
        // tracking (TrackingLocationTask) once the location checks pass.
        raceDetailViewModel.profileState.observe(viewLifecycleOwner, TrackingCallback(this, 9))
        // livemap: the participants' live positions (the GPS server's passings) show on their pages.
        // tracking: and the participant pager's cards (ParticipantListAdapter) show them with their progress.
        binding.participantPager.adapter = participantListAdapter
        // This is a second observer of combinedMapState, next to the combined one above. Both
        // pagers are fed from the same value.
        raceDetailViewModel.combinedMapState.observe(viewLifecycleOwner) {
            pagerAdapter.showPositions(it)
            // A value that is null or not a list gives an empty list, and only
            // ParticipantPassingInfo items are kept. For example, a list of three items with two
            // passing infos gives two cards.
            participantListAdapter.submitList((it as? List<*>).orEmpty().filterIsInstance<app.tracking.ParticipantPassingInfo>())
        }
        // Passing true means a missing background permission is also requested before the location
        // task starts.
        binding.locationButton.setOnClickListener { checkLocationPermission(true) { TrackingLocationTask(this, true).b() } }

        viewScope(this).launch { app.tracking.setupObservers(this, this@TrackingMapFragment) }  // tracking2: the first-commit setup (TrackingMapLoader's)
    }

    /**
     * With true, background location must be granted as well as foreground location.
     */
    fun checkHasLocationPermission(includeBackground: Boolean): Boolean {
        return LocationPermissions.hasLocationPermission(requireContext(), includeBackground)
    }

    /**
     * The image, texts and button label come from raw resource ids. The positive button has no
     * action and only closes the dialog.
     */
    fun showLocationInfoDialog() {
        val context = requireContext()
        EventDialogBuilder(context).apply {
            setImage(2131231573, null)
            setTitle(2132017568)
            setDescription(2132017925)
            setPositiveButtonText(context.getString(2132017565), null)
            show()
        }
    }

    /**
     * Shown when a rationale is due. Its positive action is TrackingDialogAction of kind 0.
     */
    fun showLocationErrorDialog() {
        EventDialogBuilder(requireContext()).apply {
            setImage(R.drawable.img_gps, null)
            setTitle(2132017631)
            setDescription(2132017630)
            setPositiveButton(2132017629, TrackingDialogAction(this@TrackingMapFragment, 0))
            setNegativeButton(R.string.later)
            show()
        }
    }

    // tracking2: the handlers of the first-commit observer setup (app.tracking.setupObservers).
    /** The participant pager shows while the race shown has participants. */
    fun onParticipantStateChanged(participants: List<nu.veldezo.event_core.data.model.Participant>) =
        TrackingCallback(this, 13)(participants.isNotEmpty())

    /**
     * The id of the race last seen by onSelectedRaceIdChanged. It starts as null.
     */
    private var shownRaceId: Long? = null

    /** Another race is shown: the participant followed in the last one is no longer followed. */
    fun onSelectedRaceIdChanged(raceId: Long?) {
        // The first race seen does not clear the selection. For example, going from race 5 to 7,
        // or from 5 to null, clears the followed participant, while 5 to 5 does not.
        if (shownRaceId != null && raceId != shownRaceId) trackingViewModel.selectParticipantId(null)
        shownRaceId = raceId
    }

    /** Once the map is ready, the camera goes to the participant followed. */
    fun onMapReadyChanged(ready: Boolean) {
        // Only the change to ready acts. The current selected participant id is handed to the map
        // observer of kind 1.
        if (ready) app.tracking.TrackingMapObserver(this, 1).onChanged(trackingViewModel.selectedParticipantId.value)
    }

    /** While a participant is followed, moving the camera stops following (handler kind 10). */
    fun onMapStateChanged(following: Boolean) = TrackingCallback(this, 10)(following)

    fun onTrackingStateChanged(loading: Boolean) = TrackingStateObserver(16, this).onChanged(loading)

    /** The followed participant's marker shows its info. */
    fun onDebouncedSelection(participantId: Long?) {
        // Does nothing for a null id or an id with no visible marker, for example right after
        // onPause cleared the markers.
        participantId?.let { trackingViewModel.visibleMarkers[it] }?.showInfoWindow()
    }

    /**
     * Entries follow the declaration order of the six delegated properties. Adding, removing or
     * reordering one changes every index.
     */
    companion object {
        /**
         * The fragment's delegated properties, the array its compiled form keeps as
         * `$$delegatedProperties`, readable from Java (TrackingLocationTask reads it).
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            TrackingMapFragment::trackingViewModel,
            TrackingMapFragment::mapViewModel,
            TrackingMapFragment::binding,
            TrackingMapFragment::locationBinding,
            TrackingMapFragment::settingsViewModel,
            TrackingMapFragment::gpsStatusMonitor,
        )
    }
}
