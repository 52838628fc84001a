/*
 * Lists shortcuts in a RecyclerView and logs a "shortcuts_view" analytics event each time the view
 * is created. ShortcutListViewModel drives the screen through two streams observed for the view's
 * lifetime. Items go to a ShortcutListAdapter whose clicks reach ShortcutListCallback, and each
 * shortcuts value is passed with the context to contentHelper.handleShortcut. The root is padded
 * by the system-bar insets so content stays clear of the status and navigation bars.
 */
package nu.veldezo.event_core.feature.shortcut

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dispatch.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import helpers.handleShortcut
import helpers.lazyContentHelper
import app.notifications.NotificationsItemDecoration
import nu.veldezo.event_core.databinding.FragmentShortcutListBinding
import app.analytics.AnalyticsParams
import shortcut.ShortcutListAdapter
import shortcut.ShortcutListCallback
import shortcut.ShortcutListViewModel
import shortcut.items
import event.state.EventState

/**
 * A fragment that shows a list of [Shortcut]s.
 */
@AndroidEntryPoint
class ShortcutListFragment : Hilt_ShortcutListFragment() {

    val viewModel by viewModels<ShortcutListViewModel>()

    val binding by viewBinding(FragmentShortcutListBinding::bind)

    val contentHelper by lazyContentHelper()

    private lateinit var adapter: ShortcutListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // This runs on every view creation, so returning to this fragment from the back stack logs
        // the view again.
        viewModel.analytics.sender.track(AnalyticsEvent("shortcuts_view", AnalyticsParams()))

        // Handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only top and bottom change. For example, a 24px status bar and a 48px navigation bar
            // give padding of 24 and 48, and horizontal padding is kept.
            binding.root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            // Returning the insets unchanged lets child views still receive them.
            insets
        }

        // Toolbar
        binding.btnBack.setOnClickListener { findNavController().navigateUp() }

        // Loading indicator
        binding.progressBar.indeterminateTintList = EventState.getPrimaryColorStateList()

        // Buttons
        binding.btnEmail.backgroundTintList = EventState.getAccentColorStateList()
        binding.ivEmail.imageTintList = EventState.getAccentColorStateList()

        binding.btnHelpPage.apply {
            iconTint = EventState.getPrimaryColorStateList()
            setTextColor(EventState.getPrimaryColor())
        }

        // Recyclerview initialize
        adapter = ShortcutListAdapter(ShortcutListCallback(this, 0))
        binding.rvItems.addItemDecoration(NotificationsItemDecoration(1, this))
        binding.rvItems.adapter = adapter

        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Because the observer is bound to viewLifecycleOwner, it only fires while the view
        // exists, which is when requireContext can return a context.
        viewModel.shortcuts.observe(viewLifecycleOwner) { contentHelper.handleShortcut(requireContext(), it) }
    }
}
