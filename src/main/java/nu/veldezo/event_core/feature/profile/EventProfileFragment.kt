/*
 * Shows the signed-in profile for one event: a collapsing app bar over the entity details, a
 * swipe-refresh wrapper and a list of updates fed by ProfileViewModel. As the app bar scrolls,
 * onOffsetChanged makes the status bar transparent when fully expanded and the profile background
 * otherwise, and adds top padding to the entity panel only when fully collapsed. onPause restores
 * the background color, because the expanded state leaves it transparent. Clicks go to the view
 * model or the navigation helper, and LiveData observers push the name, refresh state and updates
 * back into the views.
 */
package nu.veldezo.event_core.feature.profile

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.profile.ProfileViewModel
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import event.state.EventState
import navigation.lazyNavigationHelper
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileEventBinding
import nu.veldezo.event_core.feature.profile.UpdateAdapter
import viewbinding.viewBinding

@AndroidEntryPoint
class EventProfileFragment : Hilt_EventProfileFragment(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Undoes the app bar offset listener registration made in onViewCreated when the binding is
     * cleared.
     */
    private val binding by viewBinding(FragmentProfileEventBinding::bind) {
        it.appbar.removeOnOffsetChangedListener(this)
    }
    /**
     * Scoped to the parent fragment, so sibling fragments under it share this instance.
     */
    private val viewModel by viewModels<ProfileViewModel>(ownerProducer = { requireParentFragment() })

    private val navigationHelper by lazyNavigationHelper(this)

    /**
     * Built with the fragment, before any view exists; its lambdas reach viewModel and
     * navigationHelper only when a click happens, so those delegates are not read at construction.
     */
    private val adapter = UpdateAdapter(
        onEmotionClick = { id, emotion -> viewModel.selectEmotion(id, emotion) },
        onSocialClick = { id -> navigationHelper.openUrlInAppBrowser(viewModel.getSocialUrlForEntity(id)) },
        onPhotoClick = null,
        onVideoClick = null,
        onLiveStreamViewerTracked = { }
    )

    /**
     * Set the status bar color
     */
    private fun setStatusBarColor(@ColorRes colorInt: Int) {
        // Takes a color resource id and resolves it through the context, so callers pass R.color
        // ids rather than ARGB ints.
        requireActivity().window.statusBarColor = requireContext().getColor(colorInt)
    }

    override fun onPause() {
        super.onPause()
        // Reset color when leaving screen
        setStatusBarColor(R.color.profile_background)
    }

    /**
     * verticalOffset is 0 when fully expanded and falls to minus totalScrollRange when fully
     * collapsed; with a range of 300, -300 takes the first branch, 0 the second and -120 the
     * third. With a range of 0, an offset of 0 takes the collapsed branch because that test comes
     * first.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pull-to-refresh is enabled only when the offset is 0 or above, that is, fully expanded.
        binding.profileRefresh.isEnabled = (verticalOffset >= 0)

        // Customize status bar for fully collapsed app bar
        if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            setStatusBarColor(R.color.profile_background)

            // Add padding for collapsed toolbar
            val toolbarPadding = resources.getDimensionPixelSize(R.dimen.edge)
            binding.entityData.setPadding(0, toolbarPadding, 0, 0)
        }
        // Customize status bar for fully expanded app bar
        else if (verticalOffset == 0) {
            requireActivity().window.statusBarColor = Color.TRANSPARENT

            // Remove toolbar padding
            binding.entityData.setPadding(0, 0, 0, 0)
        }
        // transition between scroll states
        else {
            setStatusBarColor(R.color.profile_background)

            // Remove toolbar padding
            binding.entityData.setPadding(0, 0, 0, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Track profile view
        viewModel.trackProfileView(true)

        // Apply the top insets to the content
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        // Disable entity information animation
        binding.entityData.layoutTransition.setAnimateParentHierarchy(false)

        // Setup collapsing toolbar
        binding.scrollIndicatorIcon.imageTintList = EventState.primaryColorStateList
        with(binding.appbar) {
            backgroundTintList = EventState.primaryColorStateList
            addOnOffsetChangedListener(this@EventProfileFragment)
            // The listener is added just before, so the expanded state set here without animation
            // is handled by onOffsetChanged.
            setExpanded(true, false)
        }

        // Setup profile buttons
        with(binding) {
            save.setOnClickListener {
                viewModel.toggleFollowed()
            }
            shareProfile.setOnClickListener {
                viewModel.shareEntity()
            }
            settings.setOnClickListener {
                val navController = findNavController()
                navController.navigate(EventProfileFragmentDirections.toEditProfile())
            }
            dataPrivacy.setOnClickListener {
                // When the view model returns no URL, the click does nothing.
                viewModel.getDataPrivacyUrl()?.let { url ->
                    navigationHelper.openUrlInAppBrowser(url)
                }
            }
            // Opens a site only when the current status is a Participant with a website; any other
            // status makes the click do nothing.
            website.setOnClickListener {
                (viewModel.status.value as? EntityStatus.Participant)?.website?.let { url ->
                    navigationHelper.openUrlInAppBrowser(url)
                }
            }
            socialFacebook.setOnClickListener {
                viewModel.openSocialURL("https://facebook.com/")
            }
            socialInsta.setOnClickListener {
                viewModel.openSocialURL("https://instagram.com/")
            }
        }

        // Setup update adapter
        binding.updates.adapter = adapter

        // Update name
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            binding.name.text = profile?.shortName
        }

        // Update refresh state
        viewModel.status.observe(viewLifecycleOwner) { status ->
            if (status !is EntityStatus.Loading) binding.profileRefresh.isRefreshing = false
        }

        // Update list
        viewModel.activities.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's whole item list.
            adapter.items = it
        }
    }


    // livemap: the delegated properties, as the map layer's supplier reads them (app.map.SwitchSupplier)
    companion object {
        @JvmField
        val propertyReferences: Array<app.crop.DetailField> = arrayOf(app.crop.DetailField(EventProfileFragment::binding), app.crop.DetailField(EventProfileFragment::viewModel), app.crop.DetailField(EventProfileFragment::navigationHelper))
    }
}
