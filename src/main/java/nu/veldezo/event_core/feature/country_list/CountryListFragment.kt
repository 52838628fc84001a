/*
 * Full-screen list of countries from CountryListViewModel, shown through CountryAdapter2. The top
 * system inset pushes the close button below the status bar. Both the close button and the up
 * action pop the navigation back stack.
 */
package nu.veldezo.event_core.feature.country_list

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.countrylist.CountryAdapter2
import app.countrylist.CountryListListener
import app.countrylist.CountryListViewModel
import dagger.hilt.android.AndroidEntryPoint
import util.viewBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentCountryListBinding
import nu.veldezo.event_core.feature.base.EventBaseFragment
import url.UrlLauncher

@AndroidEntryPoint
class CountryListFragment : EventBaseFragment(R.layout.fragment_country_list) {

    private val binding by viewBinding(FragmentCountryListBinding::bind)
    val viewModel: CountryListViewModel by viewModels()

    // Helper for navigation
    val navigationHelper = UrlLauncher.create(this)

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CountryAdapter2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            setInsets(windowInsets)
            // The insets are returned as given, not consumed.
            windowInsets
        }

        // Close button
        binding.closeButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Adapter
        adapter = CountryAdapter2(CountryListListener(this, 0))
        binding.list.adapter = adapter

        // Each list from the view model replaces the adapter's list. Updates arrive only while the
        // view lifecycle is active.
        viewModel.countries.observe(viewLifecycleOwner) { data ->
            adapter.submitList(data)
        }
    }

    private fun setInsets(windowInsets: WindowInsetsCompat) {
        // Only the top inset is used: with a 24 px status bar, the close button's top margin
        // becomes 24 px. The other sides are not applied. Reassigning layoutParams requests a new
        // layout, so the margin takes effect.
        windowInsets.systemWindowInsets.also {
            binding.closeButton.apply { layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply { topMargin = it.top } }
        }
    }

    private fun handleAction(action: CountryListAction) {
        when (action) {
            CountryListAction.UpClicked -> findNavController().navigateUp()
            is CountryListAction.CountryClicked ->
                navigationHelper.launchCountryInfo(findNavController(), action.country)
        }
    }
}
