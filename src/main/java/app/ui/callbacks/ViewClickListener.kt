/*
 * Handles clicks for many screens through one View.OnClickListener: kind picks a branch, and
 * target is cast to the type that branch needs. Most branches navigate up, close a dialog or
 * activity, or forward to a callback held by the target. Others submit a verification code,
 * throttle a loading button, launch onboarding or notification-saving jobs, scroll the timeline to
 * the top, update date picker fields, or clear a text field. No branch reads the clicked view. Any
 * kind outside 0 to 28 is treated as an EndIconHandler.
 */
package app.ui.callbacks

import actions.FragmentAction
import android.view.View
import androidx.lifecycle.s0_2
import androidx.navigation.fragment.findNavController
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.C
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.N
import com.google.android.material.datepicker.P
import com.google.android.material.datepicker.d
import com.google.android.material.datepicker.q
import com.google.android.material.datepicker.v
import com.google.android.material.datepicker.x
import com.google.android.material.switchmaterial.SwitchMaterial
import com.garnoro.close.ui.chat.detail.view.SurveyActionView
import com.garnoro.close.ui.onboarding.view.VerificationCodeView
import com.garnoro.close.ui.view.LoadingButton
import com.garnoro.close.ui.view.enableRunnable
import com.garnoro.close.ui.view.PasteActionEditText
import app.coroutine2.CoroutineLauncher
import core.CoreAction
import db.IconSwitchBinding
import events.EventTrigger
import feed.FeedItemViewHolder
import base.BaseFragment as ClosableFragment
import holders.EmptyViewHolder
import inputicons.ClearTextIconHandler
import inputicons.EndIconHandler
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.sportid.successmodal.SuccessModalActivity
import onboarding.OnboardingCompletionJob
import androidx.recyclerview.widget.RecyclerView.SmoothScroller as PositionedScroller
import profilesetup.ProfileSetupCallback
import profilesetup.SaveNotificationSettingsJob
import profilesetup.finishStep
import profilesetup.initialValue
import scrolling.TopSmoothScroller
import android.app.Dialog as CancelableDialog

class ViewClickListener(
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> g0.f_2.s(2131361968, (target as SelfieCreateProfileBottomSheetFragment).navController)
            1 -> (target as FollowersFragment).navController.navigateUp()
            2 -> (target as SettingsFragment).navController.navigateUp()
            3 -> (target as SettingsEditProfileFragment).findNavController().navigateUp()
            4 -> (target as ImageOverlayFragment).navController.navigateUp()
            5 -> {
                val surveyView = target as SurveyActionView
                val onActionClick = surveyView.onActionClick
                // Nothing happens when no survey action has been set.
                onActionClick?.call()
            }
            6 -> {
                val codeView = target as VerificationCodeView
                val binding = codeView.binding
                val first = (binding.firstInput as PasteActionEditText).text.toString()
                val second = (binding.secondInput as PasteActionEditText).text.toString()
                // The retry button is hidden on every click, even when the code is still
                // incomplete.
                codeView.setRetryButtonVisible(false)
                // The code is only submitted once both halves hold three characters.
                if (second.length == 3 && first.length == 3) {
                    codeView.setError(null)
                    val onCodeEntered = codeView.onCodeEntered
                    // The halves are joined in order, so "123" and "456" give "123456".
                    onCodeEntered?.invoke(first + second)
                }
            }
            7 -> {
                val button = target as LoadingButton
                val enableRunnable = button.enableRunnable
                // Any pending re-enable is removed first, so a new click restarts the 500 ms
                // window instead of stacking runnables.
                button.removeCallbacks(enableRunnable)
                val binding = button.binding
                (binding.primaryButton as MaterialButton).isEnabled = false
                button.postDelayed(enableRunnable, 500L)
                (binding.primaryButton as MaterialButton).performClick()
            }
            8 -> (target as NotificationsFragment).navController.navigateUp()
            // Kinds 9 and 19 do the same cast and call. Kind 17 expects the holder's action to be
            // a CoreAction instead.
            9 -> ((target as EmptyViewHolder).action as FragmentAction).call()
            10 -> {
                val fragment = target as OnboardingCreateProfileFragment
                val viewModel = fragment.viewModel
                val onCompleted = FragmentAction(5, fragment)
                // Starts OnboardingCompletionJob in the scope returned by s0_2.m for the view
                // model. A FragmentAction of kind 5 on the fragment is passed as the completion
                // callback.
                CoroutineLauncher.launch(s0_2.m(viewModel), null, null, OnboardingCompletionJob(viewModel, onCompleted, null), 3)
            }
            11 -> (target as SettingsFeaturesFragment).findNavController().navigateUp()
            12 -> (target as SettingsUnitsFragment).findNavController().navigateUp()
            13 -> (target as ShortcutListFragment).findNavController().navigateUp()
            14 -> (target as CancelableDialog).cancel()
            15 -> (target as SuccessModalActivity).finish()
            16 -> {
                val fragment = target as TimelineFragment
                val context = fragment.requireContext()
                // Scroll the timeline back to its first item.
                val scroller: PositionedScroller = TopSmoothScroller(context, 1)
                scroller.targetPosition = 0
                val layoutManager = fragment.binding.timelineRecycler.layoutManager
                // Nothing scrolls if the recycler has no layout manager. The app bar is expanded
                // with animation either way.
                layoutManager?.startSmoothScroll(scroller)
                fragment.binding.appBar.setExpanded(true, true)
            }
            17 -> ((target as EmptyViewHolder).action as CoreAction).call()
            18 -> (target as FeedItemViewHolder).clickAction.call()
            19 -> ((target as EmptyViewHolder).action as FragmentAction).call()
            20 -> {
                val fragment = target as ClosableFragment
                val activity = fragment.activity
                // Does nothing if the fragment has no activity.
                activity?.onBackPressed()
            }
            21 -> (target as DeviceAuthDialog).s()
            22 -> {
                val picker = target as MaterialDatePicker<*>
                picker.P.isEnabled = picker.q().d()
                picker.N.toggle()
                // Flips C so that 1 becomes 0 and any other value becomes 1.
                picker.C = if (picker.C != 1) 1 else 0
                picker.x(picker.N)
                picker.v()
            }
            23 -> EventTrigger.fire((target as CircuitBreakerDialogFragment).viewModel.retryAction)
            24 -> {
                val fragment = target as ProfileSetupGpsFragment
                // Kinds 24 and 25 differ only in the fragment type and in which view model
                // receives finishStep with the fragment's initialValue.
                fragment.viewModel.finishStep(fragment.initialValue)
            }
            25 -> {
                val fragment = target as ProfileSetupLiveTrackingFragment
                fragment.profileViewModel.finishStep(fragment.initialValue)
            }
            26 -> {
                val fragment = target as ProfileSetupNotificationsFragment
                val viewModel = fragment.notificationsViewModel
                // Reads the current checked state of both notification switches. The save job
                // receives them in the order primary, then secondary.
                val checked = ((fragment.binding.notifications.primaryView as IconSwitchBinding).switchView as SwitchMaterial).isChecked
                val checked1 = ((fragment.binding.notifications.secondaryView as IconSwitchBinding).switchView as SwitchMaterial).isChecked
                val callback = ProfileSetupCallback(fragment, 1)
                // Launched in the scope returned by s0_2.m for the view model, with a
                // ProfileSetupCallback of kind 1 as its callback.
                CoroutineLauncher.launch(s0_2.m(viewModel), null, null, SaveNotificationSettingsJob(viewModel, checked, checked1, callback, null), 3)
            }
            27 -> (target as CountryListFragment).findNavController().navigateUp()
            28 -> {
                val handler = target as ClearTextIconHandler
                val editText = handler.editText
                // Nothing happens when no EditText is attached. Otherwise the text is cleared
                // before the icon state is refreshed.
                if (editText != null) {
                    val text = editText.text
                    text?.clear()
                    handler.refreshIconState()
                }
            }
            else -> (target as EndIconHandler).handleClick()
        }
    }
}
