/*
 * Shows a list of feature entries and returns to the previous screen when back is pressed. The
 * only data source is the features LiveData of FeaturesViewModel. Each emission replaces all of
 * the adapter's data. Observation is tied to the view lifecycle, so a recreated view starts
 * observing again and gets the latest value.
 */
package nu.veldezo.event_core.feature.settings.feature

import adapters.FeaturesAdapter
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
import nu.veldezo.event_core.databinding.FragmentSettingsFeaturesBinding

@AndroidEntryPoint
class SettingsFeaturesFragment : Hilt_SettingsFeaturesFragment() {

    private val binding: FragmentSettingsFeaturesBinding by viewBinding(FragmentSettingsFeaturesBinding::bind) { }
    private val viewModel: FeaturesViewModel by viewModels()
    private val navigator = navigator()
    /**
     * The adapter is created once per fragment instance and set on each newly created RecyclerView
     * in onViewCreated. The lambda passed to it is empty.
     */
    private val adapter = FeaturesAdapter { }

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

        viewModel.features.observe(viewLifecycleOwner) {
            adapter.data = it
        }
    }

}
