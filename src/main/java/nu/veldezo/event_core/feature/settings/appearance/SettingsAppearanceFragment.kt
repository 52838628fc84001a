/*
 * Lets the user cycle through the app appearances with one button and shows the icon of the
 * current one. Each tap passes all AppAppearance values to the view model's nextAppearance. The
 * observed appearance stream then swaps the button icon, which is loaded with the activity's
 * theme. The back button navigates up, and the root view is padded by the status-bar inset.
 */
package nu.veldezo.event_core.feature.settings.appearance

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import appearance.AppearanceViewModel
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.databinding.FragmentSettingsAppearanceBinding
import event.state.EventState
import util.viewBinding

@AndroidEntryPoint
class SettingsAppearanceFragment : Hilt_SettingsAppearanceFragment() {

    private val binding by viewBinding(FragmentSettingsAppearanceBinding::bind) {}
    private val viewModel by viewModels<AppearanceViewModel>()

    private val navController by lazyNavController()

    /**
     * Read once per fragment instance, in enum declaration order, which is the order handed to
     * nextAppearance.
     */
    private val appearances = AppAppearance.values()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        binding.backButton.setOnClickListener {
            navController.navigateUp()
        }

        binding.appearanceButton.iconTint = EventState.getPrimaryColorStateList()

        binding.appearanceButton.setOnClickListener {
            viewModel.nextAppearance(appearances)
        }

        // The icon is set only from this stream and not in the click handler, so it always follows
        // the appearance the view model holds.
        viewModel.appearance.observe(viewLifecycleOwner) { appearance ->
            binding.appearanceButton.icon = ResourcesCompat.getDrawable(
                resources,
                appearance.icon,
                requireActivity().theme,
            )
        }
    }
}
