/*
 * Bottom sheet that asks the user to allow notifications and then subscribe to the newsletter.
 * Each time its view is created it logs a view event and sets the next reminder time. The
 * description text and the subscribe action both depend on whether notification permission was
 * denied. After that the view model drives everything: the permission flow either prompts a
 * subscription for the selected event or closes the sheet. Dialog events show an alert whose
 * dismissal also closes the sheet, and the dismiss flow closes it directly.
 */
package nu.veldezo.event_core.feature.newsletter

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import event.state.EventState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dates.toEpochMillis
import extensions.observeEvent
import util.put
import extensions.viewBinding
import feature.newsletter.NewsletterBottomSheetFragmentArgs
import feature.newsletter.NewsletterViewModel
import java.time.ZonedDateTime
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentNewsletterBottomSheetBinding
import preferences.AppPreferences

class NewsletterBottomSheetFragment : Hilt_NewsletterBottomSheetFragment() {
    private val binding by viewBinding(FragmentNewsletterBottomSheetBinding::bind)
    private val viewModel by viewModels<NewsletterViewModel>()
    private val stateViewModel by navArgs<NewsletterBottomSheetFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With skipCollapsed set, the sheet opens fully and a drag down hides it instead of
        // stopping at a collapsed height.
        return super.onCreateDialog(savedInstanceState).apply {
            // Expand the bottom sheet
            (this as BottomSheetDialog).behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.analytics.tracker.track(AnalyticsEvent("newsletter_popupview", AnalyticsParams()))

        // Remind again after 24 hours
        val remindLaterTime = ZonedDateTime.now().plusHours(24)
        AppPreferences.defaultPreferences.edit {
            put("newsletter_remind_later_time" to remindLaterTime.toEpochMillis())
        }

        // Content layout changes animate inside layoutContent only, without also animating the
        // parent views that hold the sheet.
        binding.layoutContent.layoutTransition.setAnimateParentHierarchy(false)

        // Configure content based on whether the notifications permission has been denied
        binding.tvDescription.text =
            when (stateViewModel.notificationPermissionDenied) {
                true -> getString(R.string.newsletter_prompt_description_denied)
                else -> getString(R.string.newsletter_prompt_description)
            }

        binding.btnRemindLater.setOnClickListener { viewModel.remindLater() }

        binding.btnSubscribe.apply {
            setTextColor(EventState.primaryColor)
            setOnClickListener {
                // If the permission is not denied, request it, otherwise open app notification settings
                when (stateViewModel.notificationPermissionDenied) {
                    true -> viewModel.openNotificationSettings()
                    else -> viewModel.requestNotificationPermission()
                }
            }
        }

        // Observe if the notification permission is allowed
        viewModel.permissionFlow.observe(viewLifecycleOwner) { granted ->
            // If the permission has been granted, prompt the user to subscribe to the newsletter
            if (granted) {
                // The subscription needs an event id, so with no selected event the sheet closes
                // instead.
                EventState.selectedEvent.value?.let {
                    viewModel.promptSubscribe(eventId = it.id.toLong())
                } ?: dismiss()
            } else {
                dismiss()
            }
        }

        // Observe dialog events
        viewModel.dialogFlow.observeEvent(viewLifecycleOwner) { dialog ->
            AlertDialog.Builder(requireContext())
                .setTitle(dialog.titleRes)
                .setMessage(dialog.messageRes)
                .setPositiveButton(dialog.primaryActionRes) { _, _ -> dialog.onPrimaryAction.invoke() }
                .setOnDismissListener { dismiss() }
                .show()
        }

        viewModel.dismissFlow.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}
