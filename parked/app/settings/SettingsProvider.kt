/*
 * Bundles many unrelated zero-argument actions and lazy value factories behind one function type,
 * with kind choosing the branch on each call. Each branch casts target to the type it expects, so
 * a mismatched kind and target pair throws ClassCastException. Kinds outside 0 to 28 fall through
 * to a GPS location callback. Branches with a side effect return Unit, while the rest return a
 * built object, a looked-up value or an iterator, so callers must cast the Any result.
 */
package app.settings

import actions.ActionItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import cache.DiskCacheBuilder
import app.crop.ImageCaptureUtils
import com.google.android.gms.maps.model.LatLng
import dao.UserDao
import files.FileUtils
import format.TimeFormatter
import geojson.LineString
import app.image.ImagePickerHelper
import java.io.File
import kotlinx.coroutines.launch
import links.LinkUtils
import app.network.sportid.SportIdHeaderInterceptor
import app.notifications.NotificationAdapter
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.eventapp.EventApplication
import nu.veldezo.sportid.data.db.SportIdDatabase_Impl
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.login.MaterialLoginFragment
import nu.veldezo.sportid.login.VeldezoLoginFragment
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment
import prompt.PromptDialog
import app.tracking.RaceDetailViewModel
import app.race.list.RaceListAdapter
import app.race.replay.RaceReplayObserver
import sportid.Customization
import sportid.SportIdActivity
import theme.ThemeUtils
import tracking.GpsLocationCallback
import ui.NoticeBarFactory
import app.media.handlers.DimensionUtils
import views.ViewUtils

// Shared zero-argument callback; `kind` selects what is done with `target`.
class SettingsProvider(val kind: Int, val target: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // SettingsCallback passes this kind as the callback to refreshProfile.
        0 -> {
            (target as SettingsFragment).settingsViewModel.refreshPushToken()
            Unit
        }
        // Builds a persistent notice bar over the activity's content root, shows a string resource
        // in it and tints its icon with a theme color.
        1 -> {
            val activity = target as SportIdActivity
            val view = activity.findViewById<View>(android.R.id.content)
            val noticeBar = NoticeBarFactory.create(view as ViewGroup)
            val text = noticeBar.view.context.getString(2132017568)
            val binding = noticeBar.binding
            val message = binding.message as TextView
            message.visibility = View.VISIBLE
            message.text = text
            noticeBar.refresh()
            val color = ThemeUtils.resolveColor(activity, 2130968889)
            (binding.icon as ImageView).setColorFilter(color)
            noticeBar.isPersistent = true
            noticeBar
        }
        2 -> UserDao(target as SportIdDatabase_Impl)
        3 -> {
            (target as NotificationAdapter).onItemClick.invoke()
            Unit
        }
        // Reads the config's current eventCode at call time, not at the moment the provider is
        // built.
        4 -> (target as SportIdHeaderInterceptor).appConfig.value.eventCode
        5 -> {
            // Navigates the onboarding fragment's controller to a fixed destination id.
            DimensionUtils.navigateTo(2131361937, (target as OnboardingCreateProfileFragment).navController)
            Unit
        }
        6 -> {
            // Points a disk cache at an image subfolder of the application's cache directory and
            // returns the built cache.
            val builder = DiskCacheBuilder()
            val cacheDir = (target as EventApplication).cacheDir
            val imageCacheDir = FileUtils.imageCacheDir(cacheDir)
            builder.directory = com.google.common.util.concurrent.e_2.r(imageCacheDir)
            builder.build()
        }
        7 -> {
            // Shares a temp file named avatar_temp in the activity's cache directory through
            // FileProvider. The file itself is not created here, and the authority is the package
            // name plus .fileprovider, so it must match the provider declared for this package.
            val cacheDir = (target as ImagePickerHelper).activity.cacheDir
            val tempFile = File(cacheDir, "avatar_temp")
            val context = ImageCaptureUtils.context
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", tempFile)
        }
        // Each Customization branch reads an optional parcelable. An absent extra or argument
        // yields Customization(null, null), while a fragment with no arguments at all makes
        // requireArguments throw IllegalStateException.
        8 -> (target as LoginActivity).intent.getParcelableExtra<Customization>("extra_customization")
            ?: Customization(null, null)
        9 -> (target as MaterialLoginFragment).requireArguments().getParcelable<Customization>("extra_customization")
            ?: Customization(null, null)
        10 -> (target as VeldezoLoginFragment).requireArguments().getParcelable<Customization>("extra_customization")
            ?: Customization(null, null)
        // Throws IllegalStateException when the fragment is not nested in a parent fragment.
        11 -> (target as ParticipantDetailBeforeFragment).requireParentFragment()
        12 -> target as String
        13 -> (target as MaterialChangePasswordFragment).requireArguments().getParcelable<Customization>("extra_customization")
            ?: Customization(null, null)
        14 -> (target as VeldezoChangePasswordFragment).requireArguments().getParcelable<Customization>("extra_customization")
            ?: Customization(null, null)
        15 -> (target as ParticipantDetailDuringFragment).requireParentFragment()
        16 -> (target as ForgotPasswordActivity).intent.getParcelableExtra<Customization>("extra_customization")
            ?: Customization(null, null)
        17 -> (target as MaterialForgotPasswordFragment).requireArguments().getParcelable<Customization>("extra_customization")
            ?: Customization(null, null)
        18 -> (target as VeldezoForgotPasswordFragment).requireArguments().getParcelable<Customization>("extra_customization")
            ?: Customization(null, null)
        19 -> {
            (target as ActionItem).onClick.invoke()
            Unit
        }
        20 -> {
            (target as PromptDialog).listener?.onConfirm()
            Unit
        }
        21 -> {
            // Map points of the first route feature's line, or an empty list.
            val route = (target as Race).route
            route?.features?.firstOrNull()?.geometry?.let { geometry ->
                (geometry as LineString).coordinates.map { LatLng(it.latitude, it.longitude) }
            } ?: emptyList<LatLng>()
        }
        // Kinds 22 and 23 return a fresh iterator over an array or iterable target.
        22 -> (target as Array<*>).iterator()
        23 -> (target as Iterable<*>).iterator()
        24 -> {
            val viewModel = target as RaceDetailViewModel
            // The null check keeps repeated calls from starting a second polling coroutine; after
            // the first launch, later calls do nothing here while the field stays set.
            if (viewModel.pollingJob == null) {
                viewModel.pollingJob = viewModel.viewModelScope.launch { viewModel.pollRace() }
            }
            Unit
        }
        25 -> {
            val fragment = target as RaceReplayFragment
            val replayViewModel = fragment.replayViewModel
            val raceId = fragment.compareViewModel.selection.raceId
            val participants = fragment.compareViewModel.selection.participants
            // Builds the replay list adapter from the replay start time and the compare
            // selection's race and participants, with the formatter and observer given the fixed
            // arguments 4 and 3.
            val formatter = TimeFormatter(4)
            val observer = RaceReplayObserver(fragment, 3)
            RaceListAdapter(replayViewModel.startTime, raceId, participants, formatter, observer)
        }
        26 -> {
            // Both weather sheets open the same data-source attribution page through LinkUtils.
            LinkUtils.openUrl(
                target as WeatherForecastBottomSheet,
                "https://developer.apple.com/weatherkit/data-source-attribution/"
            )
            Unit
        }
        27 -> {
            LinkUtils.openUrl(
                target as WeatherAlertDetailBottomSheet,
                "https://developer.apple.com/weatherkit/data-source-attribution/"
            )
            Unit
        }
        // Resolves the navigation controller for any fragment target.
        28 -> ViewUtils.findNavController(target as Fragment)
        else -> GpsLocationCallback(target as GpsTrackingService)
    }
}
