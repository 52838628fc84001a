/*
 * Routes each value a flow emits to one of several handlers, chosen by switchId. Each branch casts
 * both target and value to the types it expects, so the id must be paired with a matching target
 * and value type or a ClassCastException is thrown. The branches do different jobs: toggle a
 * snackbar from a Boolean, register a user with the close-channel SDK, complete a ValueRequest
 * from a store, or mirror interaction start and end events into a StateList. Others redraw
 * tracking markers and trails from live passings, clear a selection, set a zoom scale, pick an
 * event-list scroll position or build the explore item list. Any switchId outside 0 to 9 falls to
 * the last branch.
 */
package app.callbacks

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.camera.core.impl.utils.executor.g_2
import androidx.lifecycle.V_2
import androidx.lifecycle.s0_2
import binding.ParticipantMarkerBinding
import close.CloseChannelHelper
import app.startup.CloseChannelRegistration
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.c_2
import com.google.common.util.concurrent.b_2
import com.garvizo.close.channel.sdk.CloseChannelController
import common.SwitchCallback
import domain.LiveStatus
import domain.OverviewItem
import domain.PromoItem
import domain.RoutePosition
import event.filter.EventListViewModel
import geo.RouteMath
import geometry.GeoMath
import graphics.ColorHelper
import icons.MarkerIconFactory
import interaction.Cancel
import interaction.Focus
import interaction.HoverEnter
import interaction.HoverExit
import interaction.Interaction
import interaction.Press
import interaction.Release
import interaction.Unfocus
import java.time.ZonedDateTime
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import maplayer.MarkerAnimation
import maplayer.ParticipantMarkerLayer
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilter
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import overview.ExploreItemsViewModel
import repository.StoreHolder
import selection.SelectionViewModel
import snapshot.StateList
import store.ValueRequest
import theme.ThemeColors
import timeutil.TimeUtils
import tracking.AnimateMarkerCoroutine
import app.tracking.TrackingData
import zoom.ZoomController

/**
 * Flow collector whose behaviour is selected by [switchId].
 */
class EventCallback(
    val switchId: Int,
    val target: Any,
) : FlowCollector<Any?> {

    /**
     * Reads the store's source and completes the request's deferred with the result. Any Throwable
     * from the cast or the read instead completes the deferred exceptionally, so whoever awaits it
     * is resumed in either case.
     */
    suspend fun collectCoroutine(request: ValueRequest) {
        val deferred = request.result
        try {
            deferred.complete((target as StoreHolder).store.source.read())
        } catch (e: Throwable) {
            deferred.completeExceptionally(e)
        }
    }

    /**
     * Dispatches on switchId; the value's runtime type must match the cast in the chosen branch.
     */
    override suspend fun emit(value: Any?) {
        when (switchId) {
            0 -> {
                val shouldDark = value as Boolean
                val weatherScope = (target as ExploreFragment).weatherScope
                // True shows the snackbar with a fixed string resource and false dismisses it; a
                // null value fails the Boolean cast.
                if (shouldDark) {
                    weatherScope.setText(2132018494)
                    weatherScope.show()
                } else {
                    weatherScope.dismiss()
                }
            }
            1 -> {
                // Expects a Pair of (Profile?, Event?); nothing happens unless the event has a
                // close channel.
                val pair = value as Pair<*, *>
                val profile = pair.first as Profile?
                val event = pair.second as Event?
                if (event?.closeChannel != null) {
                    val helper = target as CloseChannelHelper
                    val chatComponent = CloseChannelController.getInstance(helper.app)
                    // The registration object is built from the helper, the event and the constant
                    // 1, and a StatusCallback with id 9 goes along to registerUser.
                    val participantToken = CloseChannelRegistration(helper, event, 1)
                    val user = StatusCallback(9)
                    // Signed-in users are registered by profile id, others by the stored device identifier.
                    val uid = profile?.id?.toString() ?: b_2.b.getString("unique_identifier", null)
                    // With no profile the full name passed is null.
                    chatComponent.registerUser(uid, profile?.fullName, participantToken, user)
                }
            }
            2 -> {
                val it = value as Boolean
                // Same as branch 0, but it drives the TimelineFragment's loading snackbar.
                val weatherScope = (target as TimelineFragment).loadingSnackbar
                if (it) {
                    weatherScope.setText(2132018494)
                    weatherScope.show()
                } else {
                    weatherScope.dismiss()
                }
            }
            // Delegates to collectCoroutine, so the value must be a ValueRequest.
            3 -> collectCoroutine(value as ValueRequest)
            4 -> {
                val update = value as Interaction
                @Suppress("UNCHECKED_CAST")
                val treeViewController = target as StateList<Interaction>
                // Start events (HoverEnter, Focus, Press) are added and each end event removes its
                // matching start, so the list holds only interactions still in progress. Cancel
                // removes its press just like Release, and any other Interaction type is ignored.
                when (update) {
                    is HoverEnter -> treeViewController.add(update)
                    is HoverExit -> treeViewController.remove(update.enter)
                    is Focus -> treeViewController.add(update)
                    is Unfocus -> treeViewController.remove(update.focus)
                    is Press -> treeViewController.add(update)
                    is Release -> treeViewController.remove(update.press)
                    is Cancel -> treeViewController.remove(update.press)
                }
            }
            5 -> (target as V_2).a(value)
            6 -> {
                val liveInfo = value as TrackingData
                val fragment = target as TrackingMapFragment
                val map = fragment.map
                val vm = fragment.viewModel
                val context = fragment.requireContext()
                val passings = liveInfo.passings
                val layer = vm.markerLayer
                // With no passings the whole layer is cleared. With passings but an empty route or
                // no timing loops nothing is redrawn. focusParticipant still runs at the end in
                // both cases.
                if (passings.isEmpty()) {
                    layer.clear()
                } else {
                    val route = liveInfo.route
                    if (route.isNotEmpty()) {
                        val loops = liveInfo.timingLoops
                        if (loops.isNotEmpty()) {
                            // Map, route points and timing loops are handed to the layer again on
                            // every emission, replacing what it held before.
                            layer.map = map
                            val progress = layer.route
                            progress.clear()
                            progress.addAll(route)
                            val timingLoops = layer.timingLoops
                            timingLoops.clear()
                            timingLoops.addAll(loops)
                            layer.listener = SwitchCallback(24, vm)
                            for (passing in passings) {
                                // Passings that are already drawn are skipped
                                if (vm.lastPassings[passing.participant.id] == passing) continue

                                // The first passing that is not skipped cancels the view model's
                                // polling job; later iterations find it null.
                                val pollingJob = vm.pollingJob
                                if (pollingJob != null) {
                                    pollingJob.cancel(null)
                                    vm.pollingJob = null
                                    Logger.instance.debug("POLLING: CANCELLED")
                                }

                                val participant = passing.participant
                                val jobs = layer.jobs
                                val participantId = participant.id
                                // A participant's running animation is cancelled and dropped
                                // before a new one starts, so jobs keeps at most one job per
                                // participant id.
                                val prevJob = jobs[participantId]
                                prevJob?.cancel(null)
                                if (prevJob != null) jobs.remove(participantId)

                                // The furthest index the marker may reach is the last timing
                                // loop's route index. It falls back to the route's last index when
                                // that loop has no route index.
                                val totalDistance = timingLoops.lastOrNull()?.routeIndex ?: progress.lastIndex
                                val timingLoop = passing.timingLoop
                                val speed = passing.speed

                                // Find the current location on the route
                                val progressPosition =
                                    if (timingLoop.type == TimingLoopType.FINISH) {
                                        // A finish passing pins the marker to the last route point
                                        // with fraction 0.
                                        RoutePosition(0f, progress.lastIndex)
                                    } else {
                                        // Takes the milliseconds elapsed since the passing, minus
                                        // any pause, clamped at zero, converted to seconds and
                                        // multiplied by speed. For example, 30000 ms elapsed with
                                        // a 10000 ms pause and speed 4 gives 20 s × 4 = 80.
                                        // positionAfter then advances that far from the loop's
                                        // route index, or from 0 if it has none.
                                        val millis = TimeUtils.toEpochMillis(TimeUtils.now()) -
                                                TimeUtils.toEpochMillis(passing.time)
                                        val distance = max(
                                            0L,
                                            millis - (passing.pauseDuration?.toMillis() ?: 0L)
                                        ) / 1000.0 * speed
                                        RouteMath.positionAfter(distance, timingLoop.routeIndex ?: 0, progress)
                                    }

                                // Caps the index at totalDistance so the marker never runs beyond
                                // the last loop.
                                val currentLatIndex = min(progressPosition.index, totalDistance)
                                val previousPosition = ParticipantMarkerLayer.nextLoop(timingLoops, passing)
                                // When nextLoop returns null, previousLoop becomes Int.MAX_VALUE
                                // and stopped is false.
                                var previousLoop = previousPosition?.routeIndex ?: Int.MAX_VALUE
                                // stopped holds only when the marker is already past that loop's
                                // route index and that loop stops markers. The segment then starts
                                // at the loop's index rather than the current one. For example,
                                // current index 120 with a stopping loop at 100 gives a start of
                                // 100.
                                val stopped = currentLatIndex > previousLoop &&
                                        previousPosition != null && previousPosition.stopsMarker
                                if (!stopped) {
                                    previousLoop = currentLatIndex
                                }

                                // The segment ends one route point further on, capped at
                                // totalDistance. A start of 100 gives an end of 101, unless
                                // totalDistance is 100, in which case start and end coincide.
                                val endLatIndex = min(previousLoop + 1, totalDistance)
                                val startPos = progress[previousLoop]
                                val endPos = progress[endLatIndex]
                                // Computed as angle × 6371009.0 ÷ speed × 1000. An angle of 0.0001
                                // with speed 5 gives 637.1 ÷ 5 × 1000 ≈ 127420.
                                val distanceInMeters =
                                    GeoMath.angleBetween(startPos, endPos) * 6371009.0 / speed * 1000.0

                                val markers = layer.markers
                                // A replaced marker keeps its z-index, while a participant seen
                                // for the first time starts at 700, above the trails' 500.
                                val zIndex = markers[participantId]?.zIndex ?: 700f
                                val currentMap = layer.map
                                // Without a map no new marker is built, but the participant's old
                                // marker is still removed below.
                                val newMarker = if (currentMap != null) {
                                    val options = MarkerOptions()
                                        .anchor(0.5f, 0.5f)
                                        .position(startPos)
                                        .zIndex(zIndex)
                                    val iconFactory = MarkerIconFactory(context)
                                    iconFactory.setBackground(null)
                                    val chatBubbleBinding =
                                        ParticipantMarkerBinding.inflate(LayoutInflater.from(context))
                                    chatBubbleBinding.label.text = participant.markerLabel()
                                    chatBubbleBinding.label.backgroundTintList = ThemeColors.primaryTint()
                                    // The status icon is tinted only for live participants. Up to
                                    // 15 whole minutes since the last update it takes the status's
                                    // own colour, below 60 minutes one fixed colour and after that
                                    // another, so 40 minutes takes the middle one.
                                    if (participant.status() is LiveStatus) {
                                        val duration = participant.timeSinceUpdate().seconds / 60
                                        val color = context.getColor(
                                            when {
                                                duration <= 15L -> participant.status().colorRes
                                                duration < 60L -> 2131099879
                                                else -> 2131099877
                                            }
                                        )
                                        chatBubbleBinding.statusIcon.imageTintList = ColorStateList.valueOf(color)
                                    }
                                    iconFactory.setContentView(chatBubbleBinding.root)
                                    options.icon(g_2.l(iconFactory.makeIcon()))
                                    currentMap.addMarker(options)
                                } else {
                                    null
                                }
                                newMarker?.tag = participant

                                // Remove the previous marker
                                markers[participantId]?.remove()
                                if (newMarker != null) markers[participantId] = newMarker

                                val polylines = layer.polylines
                                // The new trail keeps the visibility of the one it replaces and is
                                // hidden for a participant seen first.
                                val wasVisible = polylines[participantId]?.isVisible ?: false
                                // addPolyline is reached only when the layer has a map; otherwise
                                // polyline is null and no trail is stored.
                                val polyline = layer.map?.addPolyline(
                                    PolylineOptions()
                                        .add(startPos, endPos)
                                        .zIndex(500f)
                                        .color(ColorHelper.withAlpha(ThemeColors.primaryColor(), 100))
                                        .startCap(c_2(1))
                                        .endCap(c_2(1))
                                        .width(50f)
                                        .visible(wasVisible)
                                )
                                polyline?.tag = participant
                                polylines[participantId]?.remove()
                                if (polyline != null) polylines[participantId] = polyline

                                // The start time and all segment data are packed into
                                // MarkerAnimation for AnimateMarkerCoroutine.
                                val now = TimeUtils.toEpochMillis(TimeUtils.now())
                                val parameters = MarkerAnimation(
                                    newMarker,
                                    polyline,
                                    passing,
                                    currentLatIndex,
                                    endLatIndex,
                                    progressPosition.fraction,
                                    previousPosition,
                                    startPos,
                                    endPos,
                                    now,
                                    distanceInMeters,
                                    stopped,
                                )

                                // Animate the movement in a new job
                                jobs[participantId] = s0_2.m(vm).launch(block = AnimateMarkerCoroutine(vm, parameters))
                            }
                            // The cache is rebuilt only after the loop, so the skip check above
                            // compares against the previous emission. Participants missing from
                            // this emission drop out of it.
                            val cachedPassings = vm.lastPassings
                            cachedPassings.clear()
                            for (passing in passings) {
                                cachedPassings[passing.participant.id] = passing
                            }
                        }
                    }
                }
                // Runs for every emission, even an empty one, passing the result of
                // selectedParticipantId.d() to focusParticipant.
                fragment.viewModel.focusParticipant(fragment.viewModel.selectedParticipantId.d())
            }
            // The value is ignored and the selection is reset to null.
            7 -> (target as SelectionViewModel).selected.update { null }
            8 -> {
                // Any Number is accepted and converted to Float.
                val scale = (value as Number).toFloat()
                val mapLibreZoom = (target as ZoomController).zoom
                mapLibreZoom.setScale(scale)
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val events = value as List<Event>?
                val eventListCallback = target as EventListViewModel
                // Auto-scroll is attempted only while scrolledToDate is false, a next page link
                // exists and the filter equals DEFAULT.
                if (!eventListCallback.scrolledToDate) {
                    val pagination = eventListCallback.pagination
                    if (pagination?.links?.next != null &&
                        eventListCallback.filter.d() == EventFilter.DEFAULT
                    ) {
                        val now = ZonedDateTime.now()
                        // Check if the current day is listed
                        val currentIndex = events!!.indexOfFirst {
                            it.startDate?.withZoneSameInstant(now.zone)?.toLocalDate() == now.toLocalDate()
                        }
                        if (currentIndex != -1) {
                            Logger.instance.debug("Found the event on the current date")
                            eventListCallback.scrolledToDate = true
                            eventListCallback.scrollPosition.l(currentIndex)
                            return
                        }
                        // Check for the closest events
                        val previousEventIndex = events.indexOfFirst { it.startDate!! < now }
                        val nextEventIndex = events.indexOfFirst { it.startDate!! > now }
                        if (previousEventIndex != -1 && nextEventIndex != -1) {
                            Logger.instance.debug("Found events before and after current date")
                            eventListCallback.scrolledToDate = true
                            eventListCallback.scrollPosition.l(previousEventIndex)
                            return
                        }
                        // When neither is found another page is requested, and the next emission
                        // repeats the search because scrolledToDate is still false.
                        eventListCallback.loadMore()
                    }
                }
            }
            else -> {
                // Expects a Pair of (EventsOverview?, Profile?). A PromoItem is added only for a
                // profile that has not dismissed promotions and whose eventSettings is non-null
                // with hidePromotions false.
                val pair = value as Pair<*, *>
                val event = pair.first as EventsOverview?
                val profile = pair.second as Profile?

                val connections: List<Any> =
                    if (profile != null && !profile.promotionsDismissed &&
                        profile.eventSettings.let { it != null && !it.hidePromotions }
                    ) {
                        listOf(PromoItem)
                    } else {
                        emptyList()
                    }

                val exploreViewController = target as ExploreItemsViewModel
                // The overview item, when present, always comes first. An overview with an
                // eligible profile gives [OverviewItem, PromoItem], and neither gives an empty
                // list.
                exploreViewController.items.value =
                    if (event != null) {
                        listOf(OverviewItem(event)) + connections
                    } else {
                        connections
                    }
            }
        }
    }
}
