/*
 * Shows one event image full screen, with a close button that navigates up. The navigation
 * argument's type picks the event's cover image or tracking image. Each emission of the event flow
 * loads that URL through Coil, with a progress placeholder. The status bar is transparent while
 * the fragment is resumed and goes back to the background colour when it pauses.
 */
package nu.veldezo.event_core.feature.image_overlay

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import event.state.EventState
import coil.imageLoader
import coil.request.ImageRequest
import drawables.createProgressDrawable
import extensions.viewBinding
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentImageOverlayBinding

class ImageOverlayFragment : Hilt_ImageOverlayFragment() {
    private val binding by viewBinding(FragmentImageOverlayBinding::bind)
    val navController by lazyNavController()
    private val viewModel by navArgs<ImageOverlayFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the top inset is applied, so the close button sits below the status bar while the
        // image can still reach the bottom edge.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top)
            insets
        }

        binding.progressBar.indeterminateTintList = EventState.getPrimaryColorStateList()

        binding.btnClose.setOnClickListener {
            navController.navigateUp()
        }

        // Because the image is read from the observed event flow, any new event value reloads the
        // image.
        EventState.eventFlow.observe(viewLifecycleOwner) { event ->
            loadImage(
                url = when (viewModel.type) {
                    ImageOverlayType.TIMELINE -> event.coverImage
                    ImageOverlayType.TRACKING -> event.trackingImage
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor = Color.TRANSPARENT
    }

    override fun onPause() {
        super.onPause()
        // This undoes the transparent bar set in onResume, so screens shown after this one get the
        // normal background colour.
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.colorBackground)
    }

    /**
     * Load the image from the given [url] into the overlay's image view
     */
    private fun loadImage(url: String) {
        // Coil shows the placeholder drawable until the URL loads into binding.image.
        binding.image.context.imageLoader.enqueue(
            ImageRequest.Builder(binding.image.context)
                .data(url)
                .target(this@ImageOverlayFragment.binding.image)
                .placeholder(requireContext().createProgressDrawable())
                .build()
        )
    }
}
