/*
 * Routes each value emitted by an observed LiveData to one behaviour, fixed by the integer id
 * given at construction, and casts both the value and the stored target to the types that branch
 * expects. Many branches treat the value as a Boolean signal and pop the target fragment's back
 * stack, dismiss it or start its stored animation on an input view. Other branches send analytics
 * events, replace a matching participant inside a LiveData list, rebuild the profile setup pager,
 * return a scanned participant's id as a fragment result, or pass the value on to a holder or
 * listener.
 */
package app.binding

import androidx.camera.core.c_2
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsParams
import app.core.TaggedHolder
import app.dispatch.AnalyticsEvent
import app.dispatch.ValueHolder
import app.dispatch2.ProfileSetupPagerAdapter
import app.navigation.ImageOverlayDirections
import app.setup.ProfileSetupStepStyleBase
import app.setup.StepStyleListener
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsSeltaViaFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * One observer shared by many screens; [id] selects what happens with the observed value.
 */
class ObserverDispatcher<T>(
    private val id: Int,
    private val target: Any,
) : Observer<T> {
    /**
     * Each branch casts the value and the target unchecked, so an instance whose id is paired with
     * the wrong target class or value type throws a ClassCastException on its first emission. A
     * null value also throws at a non-null cast such as value as Boolean.
     */
    override fun onChanged(value: T) {
        when (id) {
            // Id 0 is the only branch that accepts null: a null owner adds nothing. Each non-null
            // owner gets its own new DeleteAdapter wrapping the target, so two emissions register
            // two separate adapters.
            0 -> {
                (value as LifecycleOwner?)?.lifecycle?.addObserver(DeleteAdapter(target as TaggedHolder))
            }
            
            1 -> {
                // The Boolean is cast but never read, so true and false both pop the back stack.
                // Branches 2, 3, 5, 7, 8 and 9 behave the same way.
                value as Boolean
                target as SettingsEditProfileCountryFragment
                target.findNavController().popBackStack()
            }
            
            2 -> {
                value as Boolean
                target as SettingsEditProfileDateOfBirthFragment
                target.findNavController().popBackStack()
            }
            
            3 -> {
                value as Boolean
                target as SettingsEditProfileEmailFragment
                target.findNavController().popBackStack()
            }
            
            // As in the pop branches, any Boolean dismisses the sheet, whatever its value.
            4 -> {
                value as Boolean
                target as NewsletterBottomSheetFragment
                target.dismiss()
            }
            
            5 -> {
                value as Boolean
                target as SettingsSeltaViaFragment
                target.findNavController().popBackStack()
            }
            
            // The generic cast is unchecked, so the holder's element type is not verified here;
            // the value is stored without conversion, null included.
            6 -> {
                (target as ValueHolder<T>).value = value
            }
            
            7 -> {
                value as Boolean
                target as SettingsEditProfileNameFragment
                target.findNavController().popBackStack()
            }
            
            8 -> {
                value as Boolean
                target as SettingsEditProfilePasswordFragment
                target.findNavController().popBackStack()
            }
            
            9 -> {
                value as Boolean
                target as SettingsEditProfileRoleFragment
                target.findNavController().popBackStack()
            }
            
            // Every emission restarts the fragment's stored animation on the start-number view;
            // the Boolean's value is ignored.
            10 -> {
                value as Boolean
                target as SettingsEditProfileStartNumberFragment
                target.binding.startNumber.root.startAnimation(target.animation)
            }
            
            // The event's parameters are the view model's shortcut id, then the emitted string,
            // then null. This branch sends through analytics.sender, while branches 14 and 17 send
            // through analytics.tracker.
            11 -> {
                value as String
                target as ShortcutDetailBottomSheetFragment
                val viewModel = target.viewModel
                val analytics = viewModel.analytics
                analytics.sender.track(
                    AnalyticsEvent("custom_shortcut_view", AnalyticsParams(viewModel.shortcutId, value, null))
                )
            }
            
            // The list is copied before the edit, so observers get a new list instance. Only the
            // first element with an equal id is replaced. A null or empty list, or a list with no
            // match, leaves the LiveData unchanged and emits nothing. For example, with ids [4, 7,
            // 9] and a value with id 7, index 1 is replaced.
            12 -> {
                value as Participant
                target as FindParticipantsFragment
                val liveData = target.viewModel.participants
                val newList = liveData.value.orEmpty().toMutableList()
                val index = newList.indexOfFirst { it.id == value.id }
                if (index != -1) {
                    newList[index] = value
                    liveData.value = newList
                }
            }
            
            // This branch repeats branch 12 on the search screen's participants list.
            13 -> {
                value as Participant
                target as SearchParticipantsFragment
                val liveData = target.viewModel.participants
                val newList = liveData.value.orEmpty().toMutableList()
                val index = newList.indexOfFirst { it.id == value.id }
                if (index != -1) {
                    newList[index] = value
                    liveData.value = newList
                }
            }
            
            // The parameters are the emitted string, the constant 3 and the event id from the
            // fragment's navigation arguments.
            14 -> {
                value as String
                target as TimetableFragment
                val viewModel = target.viewModel
                val eventId = target.args.eventId
                val analytics = viewModel.analytics
                analytics.tracker.track(
                    AnalyticsEvent("timetable_view", AnalyticsParams(value, 3, eventId))
                )
            }
            
            // The target must be both a ProfileSetupStepStyleBase and a StepStyleListener; if
            // either cast fails, the branch throws.
            15 -> {
                (target as ProfileSetupStepStyleBase as StepStyleListener<T>).onValue(value)
            }
            
            // Any Boolean, true or false, triggers the call; the target's nav controller and a
            // TRACKING overlay direction are handed to c_2.z.
            16 -> {
                value as Boolean
                target as TrackingMapFragment
                c_2.z(target.navController, ImageOverlayDirections(ImageOverlayType.TRACKING))
            }
            
            // The parameters follow branch 14's shape, here the emitted string, the constant 11
            // and the view model's article id.
            17 -> {
                value as String
                target as ArticleBottomSheetFragment
                val viewModel = target.viewModel
                val analytics = viewModel.analytics
                analytics.tracker.track(
                    AnalyticsEvent("update_view", AnalyticsParams(value, 11, viewModel.articleId))
                )
            }
            
            // Each Profile emission builds a fresh adapter. The fragment keeps a reference to it,
            // and the indicator count is set from that adapter's page list before it is attached,
            // so the indicator and the pager agree on the number of pages.
            18 -> {
                value as Profile
                target as ProfileSetupFragment
                val pager = target.binding.vpSetupPages
                val newAdapter = ProfileSetupPagerAdapter(target, value)
                target.pagerAdapter = newAdapter
                target.binding.pageIndicator.setCount(newAdapter.pages.size)
                pager.adapter = newAdapter
            }
            
            19 -> {
                value as Boolean
                target as ProfileSetupStartNumberFragment
                target.binding.startNumberInput.root.startAnimation(target.animation)
            }
            
            20 -> {
                value as Boolean
                target as ProfileStartNumberBottomSheetFragment
                target.binding.inputLayout.root.startAnimation(target.animation)
            }
            
            // The result is set before the back stack is popped. For a participant with id 42, the
            // fragment manager gets request key request_scanned_qr and a bundle holding
            // extra_participant_id = 42.
            21 -> {
                value as Participant
                target as ScanQrFragment
                target.parentFragmentManager.setFragmentResult(
                    "request_scanned_qr",
                    bundleOf("extra_participant_id" to value.id)
                )
                target.navController.popBackStack()
            }
            
            else -> {
                // Any id outside 0 to 21, including negative ids, ends up here. Each rankings
                // element is cast to Participant inside the search, so an element of another type
                // throws. Otherwise this branch follows the same copy-and-replace rule as branch
                // 12.
                value as Participant
                target as SearchRankingFragment
                val liveData = target.viewModel.rankings
                val newList = liveData.value.orEmpty().toMutableList()
                val index = newList.indexOfFirst { (it as Participant).id == value.id }
                if (index != -1) {
                    newList[index] = value
                    liveData.value = newList
                }
            }
        }
    }
}
