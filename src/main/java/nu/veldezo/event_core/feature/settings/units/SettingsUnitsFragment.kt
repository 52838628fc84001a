/*
 * Lists unit options from UnitSettingsViewModel and navigates up when back is pressed. Each
 * unitOptions emission replaces all of the adapter's data. Observation uses the view lifecycle, so
 * updates stop when the view is destroyed and resume with the latest value on a new view.
 */
package nu.veldezo.event_core.feature.settings.units

import adapters.UnitsAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import navigation.navigator
import nu.veldezo.event_core.databinding.FragmentSettingsUnitsBinding
import app.settings2.UnitSettingsViewModel

@AndroidEntryPoint
class SettingsUnitsFragment : Hilt_SettingsUnitsFragment() {

    private val binding: FragmentSettingsUnitsBinding by viewBinding(FragmentSettingsUnitsBinding::bind) { }
    private val viewModel: UnitSettingsViewModel by viewModels()
    private val navigator = navigator()
    /**
     * Kept for the fragment's lifetime and set on each new RecyclerView. The lambda passed to it
     * is empty.
     */
    private val adapter = UnitsAdapter { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the content by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.recyclerView.adapter = adapter

        viewModel.unitOptions.observe(viewLifecycleOwner) {
            adapter.data = it
        }
    }

}
