/*
 * A single function object that runs one of many small behaviours, chosen by caseIndex. Each
 * branch casts the captured target and the invoke argument to the types it expects. The branches
 * forward adapter clicks by position, update view bindings for the profile setup, QR and scan
 * screens, and build LiveData. Others render collections, maps and type projections as strings.
 * Nothing ties caseIndex to target, so a wrong pair fails with ClassCastException at call time.
 * Any index outside 0..28 falls into the else branch, which treats target as a ScanQrFragment.
 */
package timeline

import app.callbacks.ActionClickListener
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.node.F_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import choice.ChoiceAdapter
import choice.ChoiceItem
import com.google.accompanist.systemuicontroller.SystemUiController
import components.PresetRowItem
import dates.DateTimeUtils
import features.FeatureViews
import forecast.ForecastAdapter
import app.timeline.TimelineHeaderAdapter
import app.holders.ShortcutListViewHolder as ShortcutViewHolder
import app.holders.SponsorViewHolder
import links.UrlLauncher
import lookup.IndexLookup
import app.di.handlers.LambdaDispatcher
import app.di.handlers.bindSwitchRow
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.event_core.global.Feature
import ordering.ListOrderComparator
import app.tracking.PresetMapper
import app.participant3.RankingViewModel
import app.race.replay.getParticipant
import replay.ReplayPassingAdapterNotUsed
import role.RoleAdapter
import app.dispatch2.ProfileSetupStepStyleBase as GpsSetupState
import setup.GpsSetupStates
import app.dispatch2.ProfileSetupStepStyleCustom as GrantedGpsSetupState
import setup.ProfileSetupGpsViewModel
import app.dispatch2.ProfileSetupViewModel
import theme.EventColors
import java.time.ZonedDateTime
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Shared callback whose behaviour is selected by [caseIndex]; [target] is the captured
 * object the selected branch works on.
 */
class ProfileCallbacks(val caseIndex: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * Fixes caseIndex to 25. That branch calls the wrapped block with no argument and ignores the
     * receiver.
     */
    constructor(block: () -> Any?) : this(25, block)

    /**
     * Branches that only touch the UI return Unit explicitly, so every branch still yields an Any?
     * result.
     */
    override fun invoke(receiver: Any?): Any? = when (caseIndex) {
        // True when at least one update is a start, finish or selfie. An empty update list gives
        // false.
        0 -> MutableLiveData((receiver as Timeline).updates.any {
            it is ListUpdate.ParticipantStarted || it is ListUpdate.ParticipantFinished || it is ListUpdate.Selfie
        })

        1 -> (target as ReplayPassingAdapterNotUsed).participantRepository.getParticipant(receiver as Long)
        2 -> {
            val adapter = target as TimelineHeaderAdapter
            // The receiver is an adapter position, and an index outside currentList throws
            // IndexOutOfBoundsException.
            adapter.onItemClick.invoke(adapter.currentList[receiver as Int])
            Unit
        }

        3 -> {
            (target as F_2).b()
            Unit
        }

        // The identity check stops a collection that contains itself from recursing and prints a
        // placeholder instead.
        4 -> if (receiver === target) "(this Collection)" else receiver.toString()
        // The same self-reference guard runs on key and value separately. For example, an entry
        // whose value is the map itself prints as "k=(this Map)".
        5 -> (receiver as Map.Entry<*, *>).run {
            "${if (key === target) "(this Map)" else key.toString()}=${if (value === target) "(this Map)" else value.toString()}"
        }

        6 -> {
            // A null participant, a null state or a null raceState all lead to the
            // MutableLiveData(null) branch.
            val raceState = (receiver as Participant?)?.state?.raceState
            if (raceState != null) {
                val rankingViewModel = target as RankingViewModel
                // The first RaceState entry selects emitInitialState, and every other state
                // selects emitRaceState. Each call builds a new liveData block.
                if (raceState == RaceState.entries[0]) {
                    liveData { rankingViewModel.emitInitialState(this) }
                } else {
                    liveData { rankingViewModel.emitRaceState(this) }
                }
            } else {
                MutableLiveData(null)
            }
        }

        7 -> {
            (target as SponsorViewHolder).onSponsorClick.invoke(receiver as Sponsor)
            Unit
        }

        8 -> {
            (target as ShortcutViewHolder).onShortcutClick.invoke(receiver as ListShortcut)
            Unit
        }

        9 -> {
            val button = receiver as EventProfileStateButton
            // Applies the profile state carried by the finished update, then turns off the
            // button's loading indicator.
            button.setProfileState((target as ListUpdate.ParticipantFinished).profileState)
            button.setLoading(false)
            Unit
        }

        // Compares by id alone, so two Event objects with equal ids but different other fields
        // count as equal.
        10 -> (receiver as Event).id == (target as Event).id
        11 -> {
            // sortedWith returns a new sorted list, so the captured ArrayList keeps its order.
            val list = (target as ArrayList<*>).sortedWith(ListOrderComparator(21))
            (receiver as LazyListScope).items(list, key = PresetMapper(7)) { item ->
                PresetRowItem(item)
            }
            Unit
        }

        12 -> {
            val date = DateTimeUtils.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", receiver as ZonedDateTime)
            val navController = (target as WeatherForecastBottomSheet).navController
            val bundle = Bundle()
            // The chart destination receives the formatted time as a string under the key "date".
            bundle.putString("date", date)
            navController.navigate(nu.veldezo.event_core.R.id.weatherForecastChartFragment, bundle, null)
            Unit
        }

        13 -> {
            (target as (WeatherForecastOption) -> Any?).invoke(WeatherForecastOption.entries[receiver as Int])
            Unit
        }

        14 -> {
            val adapter = target as ForecastAdapter
            adapter.onItemClick.invoke(adapter.currentList[receiver as Int])
            Unit
        }

        15 -> {
            UrlLauncher.openUrl(target as WeatherAlertDetailBottomSheet, receiver as String)
            Unit
        }

        16 -> {
            (target as SystemUiController).setSystemBarsColor(EventColors.systemBar, darkIcons = false)
            (receiver as DisposableEffectScope).onDispose { }
        }

        17 -> {
            val projection = receiver as KTypeProjection
            val variance = projection.variance
            // A null variance marks a star projection. For example, an IN projection of String
            // renders as "in kotlin.String".
            if (variance == null) "*"
            else when (variance) {
                KVariance.INVARIANT -> projection.type.toString()
                KVariance.IN -> "in ${projection.type}"
                KVariance.OUT -> "out ${projection.type}"
            }
        }

        18 -> {
            val bitmap = receiver as Bitmap?
            if (bitmap != null) {
                val fragment = target as ProfileQrBottomSheetFragment
                fragment.binding.qrCode.setImageBitmap(bitmap)
                fragment.binding.loader.visibility = View.GONE
                fragment.binding.content.visibility = View.VISIBLE
            }
            Unit
        }

        19 -> {
            val setupState = receiver as GpsSetupState
            val fragment = target as ProfileSetupGpsFragment
            val binding = fragment.binding
            binding.title.setText(setupState.title)
            val tint = ColorStateList.valueOf(fragment.requireContext().getColor(setupState.color))
            binding.image.imageTintList = tint
            binding.imageBackground.imageTintList = tint
            binding.description.setText(setupState.description)
            val button = binding.actionButton
            button.setText(setupState.action)
            // The click listener captures both the current state and the fragment, so each new
            // state replaces the previous listener.
            button.setOnClickListener(ActionClickListener(setupState, 13, fragment))
            // The skip button is hidden only once the granted state arrives.
            binding.skipButton.visibility = if (setupState !is GrantedGpsSetupState) View.VISIBLE else View.GONE
            Unit
        }

        20 -> {
            // The pair holds two permission flags, and any value other than true, including null,
            // counts as not granted. The foreground flag is checked first, so (false, true) yields
            // permissionMissing.
            val (foregroundGranted, backgroundGranted) = receiver as Pair<*, *>
            if (foregroundGranted != true) GpsSetupStates.permissionMissing
            else if (backgroundGranted != true) GpsSetupStates.backgroundPermissionMissing
            else GrantedGpsSetupState(
                2132018127,
                2132018120,
                2131099878,
                if ((target as ProfileSetupGpsViewModel).requiresSettings) 2132018123 else 2132017560
            )
        }

        21 -> {
            // A null role yields one resource. Otherwise the view model's useAlternativeText flag
            // picks between the other two.
            val role = receiver as String?
            if (role == null) 2132018116
            else if ((target as ProfileSetupViewModel).useAlternativeText) 2132017552
            else 2132017560
        }

        22 -> {
            val settings = receiver as Map<String, Boolean?>
            val fragment = target as ProfileSetupNotificationsFragment
            val notifications = fragment.binding.notifications
            val feature = Feature.LIVE_TRACKING
            ProfileSetupNotificationsFragment.bindSwitchRow(
                notifications.primaryView,
                2132018338,
                feature.isEnabled(),
                settings["general"] ?: true
            )
            FeatureViews.applyForFeature(
                notifications.secondaryView.root,
                arrayOf(feature),
                true,
                LambdaDispatcher(fragment, notifications, settings)
            )
            // An empty settings map hides the whole notifications container, whatever the rows
            // were bound to.
            notifications.container.visibility = if (settings.isNotEmpty()) View.VISIBLE else View.GONE
            Unit
        }

        23 -> {
            (target as ProfileSetupRoleFragment).binding.nextButton.isEnabled = receiver as Boolean
            Unit
        }

        24 -> {
            val adapter = target as RoleAdapter
            adapter.onRoleClick.invoke(adapter.currentList[receiver as Int])
            Unit
        }

        25 -> (target as () -> Any?).invoke()
        26 -> (target as IndexLookup).valueAt(receiver as Int)
        // The IntRange end is inclusive, so 0..2 on "abcde" gives "abc".
        27 -> (target as String).substring(receiver as IntRange)
        28 -> {
            val adapter = target as ChoiceAdapter
            // Each list item must be a ChoiceItem, and the callback receives its value, not the
            // item itself.
            adapter.onItemClick.invoke((adapter.currentList[receiver as Int] as ChoiceItem).value)
            Unit
        }

        else -> {
            (target as ScanQrFragment).binding.loadingOverlay.visibility =
                if (receiver as Boolean) View.VISIBLE else View.GONE
            Unit
        }
    }
}
