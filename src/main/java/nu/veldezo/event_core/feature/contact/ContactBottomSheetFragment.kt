/*
 * Bottom sheet that shows contact details from ContactViewModel. It opens with the collapsed state
 * skipped and logs a "contact_view" analytics event each time its view is created. It tints the
 * website link, icons and progress indicator with the event's primary color, and shows the
 * progress indicator while no contact is loaded.
 */
package nu.veldezo.event_core.feature.contact

import app.analytics.AnalyticsParams
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import contact.ContactViewModel
import dagger.hilt.android.AndroidEntryPoint
import util.viewBinding
import app.dispatch.AnalyticsEvent
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentContactBottomSheetBinding
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import event.state.EventState

@AndroidEntryPoint
class ContactBottomSheetFragment : Hilt_ContactBottomSheetFragment() {

    private val binding by viewBinding(FragmentContactBottomSheetBinding::bind)
    private val viewModel: ContactViewModel by viewModels()

    /**
     * The cast throws a ClassCastException if the parent class does not return a
     * BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
        // Skip the collapsed state
        behavior.skipCollapsed = true
    }

    /**
     * Each contact emission re-evaluates the progress indicator. It is visible for null and hidden
     * for any non-null contact, so a later null shows it again. The container layout must carry a
     * LayoutTransition, because its getter result is used without a null check.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Analytics
        viewModel.analytics.tracker.track(AnalyticsEvent("contact_view", AnalyticsParams()))

        // Don't animate the parent hierarchy on layout changes
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        // Color links
        binding.website.setLinkTextColor(EventState.primaryColor)

        // Tint the icons
        binding.emailIcon.imageTintList = EventState.primaryColorStateList
        binding.phoneIcon.imageTintList = EventState.primaryColorStateList

        // Tint the progress indicator
        binding.progress.indeterminateTintList = EventState.primaryColorStateList

        // Observer
        viewModel.contact.observe(viewLifecycleOwner) { contact ->
            binding.progress.isVisible = contact == null
        }
    }
}
