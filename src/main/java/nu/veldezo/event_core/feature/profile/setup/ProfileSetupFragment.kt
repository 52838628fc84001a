/*
 * Runs the profile setup as a ViewPager2 that users cannot swipe, with a page indicator and back
 * and next buttons. The pages are built once, from the first sessionState value. The current step
 * lives in the ProfileSetupViewModel scoped to profile_setup_graph. The next button and the
 * "request_pincode_set" fragment result call goNext, each currentSetupStep value moves the pager,
 * and pageChangeCallback writes the shown position back through setCurrentStep. Navigation, share
 * and close events from the view models are handed to the nav controller, and the system back
 * press is swallowed.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import databinding.FragmentProfileSetupBinding
import extensions.observeEvent
import extensions.viewBinding
import navigation.lazyNavController
import nu.veldezo.event_core.R
import setup.ProfileSetupImageViewModel
import app.dispatch2.ProfileSetupPagerAdapter
import app.dispatch2.ProfileSetupViewModel
import event.state.EventState

class ProfileSetupFragment : Hilt_ProfileSetupFragment() {

    lateinit var pagerAdapter: ProfileSetupPagerAdapter

    /**
     * The lambda given to viewBinding unregisters pageChangeCallback from the pager, pairing with
     * the registration in onViewCreated, because the callback reads binding.
     */
    val binding: FragmentProfileSetupBinding by viewBinding(FragmentProfileSetupBinding::bind) {
        it.vpSetupPages.unregisterOnPageChangeCallback(pageChangeCallback)
    }
    /**
     * Scoped to profile_setup_graph, so the page fragments that use the same delegate (GPS, image
     * and live tracking) get this same instance and their goNext calls move this pager.
     */
    val profileViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)
    /**
     * Activity-scoped, so this is the activity's instance and not the one the image page creates
     * with viewModels().
     */
    private val imageViewModel: ProfileSetupImageViewModel by activityViewModels()
    private val navController by lazyNavController()

    /**
     * Copies every page change back into the view model and the indicator. This includes the back
     * button, which moves the pager directly.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.pageIndicator.setSelection(position)
            profileViewModel.setCurrentStep(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses are ignored while the setup is shown
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = Unit
            },
        )

        // Registered in onCreate rather than with the view, so it stays in place when the view is
        // recreated; the key and bundle of the result are ignored and one step is advanced.
        setFragmentResultListener("request_pincode_set") { _, _ ->
            profileViewModel.goNext()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the root by the system bar heights at top and bottom and returns the insets
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // With swiping off, the page only changes through setCurrentItem, from the back button or
        // from currentSetupStep.
        binding.vpSetupPages.isUserInputEnabled = false
        binding.vpSetupPages.apply {
            // Keeps three pages attached on each side of the current one, so a four-page setup
            // keeps every page fragment alive while moving between them.
            offscreenPageLimit = 3

            // Register page change callback
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // The pages follow the stored profile as it is when the setup opens.
        profileViewModel.sessionState.observe(viewLifecycleOwner) {
            // The adapter is made only when none is set, so later sessionState values leave the
            // pages alone; pagerAdapter is assigned only here, so reading it before the first
            // value throws.
            if (binding.vpSetupPages.adapter == null) binding.vpSetupPages.adapter = ProfileSetupPagerAdapter(this, it).also { a ->
                pagerAdapter = a
                binding.pageIndicator.setCount(a.pages.size)
            }
        }

        val primaryColor = EventState.getPrimaryColor()
        binding.pageIndicator.apply {
            setSelectedColor(primaryColor)
            setUnselectedColor(requireContext().getColor(R.color.grey))
        }

        binding.backButton.setOnClickListener {
            // From page 0 this asks for -1, which ViewPager2 clamps to 0; the view model learns of
            // the move only through onPageSelected.
            binding.vpSetupPages.setCurrentItem(binding.vpSetupPages.currentItem - 1, true)
        }

        binding.nextButton.setOnClickListener {
            profileViewModel.goNext()
        }

        imageViewModel.navigationEvents.observeEvent(viewLifecycleOwner) {
            navController.navigate(it)
        }

        profileViewModel.currentSetupStep.observe(viewLifecycleOwner) {
            // Scrolls to the step the view model reports, which fires onPageSelected and writes
            // the same position back through setCurrentStep.
            binding.vpSetupPages.setCurrentItem(it, true)
        }

        profileViewModel.navigationEvents.observe(viewLifecycleOwner) {
            navController.navigate(it)
        }

        profileViewModel.shareEvents.observe(viewLifecycleOwner) {
            navController.navigate(it)
        }

        profileViewModel.closeEvents.observe(viewLifecycleOwner) {
            // The emitted value is not used; any close event pops the back stack once.
            navController.popBackStack()
        }
    }

    /** profile: the navigation that the first-commit ProfileSetupFragmentClickListener hands to HashUtils.navigate. */
    @JvmField
    val viewModelProvider: Lazy<navigation.NavigationBackStackEntry> =
        lazy { navigation.NavigationBackStackEntry(androidx.navigation.fragment.NavHostFragment.findNavController(this)) }

    // profile: the delegated properties, as the first-commit click listener reads them.
    companion object {
        /**
         * Holds property references to binding and profileViewModel, each wrapped in a
         * DetailField.
         */
        @JvmField
        val delegatedProperties: Array<app.crop.DetailField> =
            arrayOf(app.crop.DetailField(ProfileSetupFragment::binding), app.crop.DetailField(ProfileSetupFragment::profileViewModel))
    }
}
