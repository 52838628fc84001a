/*
 * Shows the notification step of profile setup as a list of switch rows with a continue button. On
 * every resume it queries the "general" and "live_tracking" channels through
 * NotificationManagerCompat and stores the results in the view model's channelsEnabled map. The
 * rows follow the view model's channels LiveData. The ProfileSetupViewModel is scoped to the
 * profile_setup_graph navigation graph, so the other setup steps share it, while the notifications
 * view model belongs to this fragment alone.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.di.handlers.bindSwitchRow
import app.dispatch2.ProfileSetupNotificationsFactory
import app.ui.callbacks.ViewClickListener
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupNotificationsBinding
import nu.veldezo.event_core.databinding.RowNotificationPreferenceToggleBinding
import theme.primaryColor
import theme.primaryColorStateList
import theme.themeColor
import util.viewBinding

@AndroidEntryPoint
class ProfileSetupNotificationsFragment : Hilt_ProfileSetupNotificationsFragment() {

    companion object : ProfileSetupNotificationsFactory() {
        /**
         * Each ColorStateList is matched in order, so a checked switch takes the primary color and
         * any other state takes the second entry. The checked track uses primary at alpha 130 of
         * 255, about half opaque. enabled sets both the checked and the enabled state, and a
         * disabled row is drawn at 30% opacity.
         */
        fun setToggleState(binding: RowNotificationPreferenceToggleBinding, text: Int, showDivider: Boolean, enabled: Boolean) {
            binding.notificationIcon.imageTintList = primaryColorStateList()
            binding.notificationToggle.thumbTintList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
                intArrayOf(primaryColor(), themeColor(2130968891, binding.root))
            )
            binding.notificationToggle.trackTintList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
                intArrayOf(ColorUtils.setAlphaComponent(primaryColor(), 130), binding.root.context.getColor(2131099775))
            )

            binding.notificationIcon.setImageResource(2131231442)
            binding.notificationText.setText(text)

            binding.notificationToggle.isChecked = enabled
            binding.notificationToggle.isEnabled = enabled

            binding.notificationDivider.isVisible = showDivider

            val alpha = if (enabled) 1f else 0.3f
            binding.notificationIcon.alpha = alpha
            binding.notificationText.alpha = alpha
            binding.notificationToggle.alpha = alpha
        }
    }

    val binding by viewBinding(FragmentProfileSetupNotificationsBinding::bind)

    val notificationsViewModel by viewModels<ProfileSetupNotificationsViewModel>()

    val profileViewModel by hiltNavGraphViewModels<ProfileSetupViewModel>(R.id.profile_setup_graph)

    val flag by lazy { arguments?.getBoolean("flag") ?: false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /** Handle insets */
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }

        /** UI stuff */
        binding.stepText.text = String.format(getString(2132018131))
        binding.continueBtn.setText(if (!flag) 2132017560 else 2132017552)
        binding.continueBtn.setOnClickListener(ViewClickListener(26, this))

        notificationsViewModel.channels.observe(viewLifecycleOwner) { channels ->
            val rows = listOf(binding.notifications.primaryView, binding.notifications.secondaryView)
            // zip stops at the shorter list, so with one channel only the primary row is bound.
            // The divider shows on every row but the last: with two rows (lastIndex 1), row 0 gets
            // one and row 1 does not.
            rows.zip(channels).forEachIndexed { index, (row, channel) ->
                bindSwitchRow(row, channel.title, index < rows.lastIndex, channel.enabled)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Because this runs on every resume, a channel state that changed while the fragment was
        // paused is read again when it comes back.
        val notificationManager = NotificationManagerCompat.from(requireContext())
        val general = g_2.q(notificationManager, "general")
        val liveTracking = g_2.q(notificationManager, "live_tracking")
        notificationsViewModel.channelsEnabled.value = mapOf(
            "general" to general,
            "live_tracking" to liveTracking,
        )
    }
}
