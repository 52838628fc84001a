/*
 * Veldezo-style image page with the same argument keys and view-model wiring as the Material page,
 * plus a secondary text button that also takes the tint. Tapping the image container sets
 * takePictureEvent on the activity-scoped ImageViewModel for the activity to handle. The submit
 * button shows the type's submit label and uses a VeldezoImageClickListener, and closeEvent is
 * passed on to the activity's onBackPressed.
 */
package nu.veldezo.sportid.image

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import base.StyleOptions
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentVeldezoImageBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import viewbinding.viewBinding

class VeldezoImageFragment : Fragment(R.layout.fragment_veldezo_image), KoinComponent {
    val viewModel: ImageViewModel by activityViewModel()

    val binding: FragmentVeldezoImageBinding by viewBinding(FragmentVeldezoImageBinding::bind) { }
    private val imageType: `ImageViewModel$Type` by lazy { requireArguments().getSerializable("type") as `ImageViewModel$Type` }
    /**
     * The style argument must be present, or the first access in onViewCreated throws.
     */
    private val style: StyleOptions by lazy { requireArguments().getParcelable<StyleOptions>("style")!! }

    companion object {
        fun newInstance(args: Bundle?): VeldezoImageFragment =
            VeldezoImageFragment().apply {
                arguments = args ?: Bundle.EMPTY
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tintColor = style.tintColor
        if (tintColor != null) {
            // ColorStateList.valueOf gives one color for every state; without tintColor the
            // layout's colors stay.
            val colorStateList = ColorStateList.valueOf(tintColor)
            binding.icon.imageTintList = colorStateList
            binding.submitButton.backgroundTintList = colorStateList
            binding.progressIndicator.indeterminateTintList = colorStateList
            binding.textButton.setTextColor(tintColor)
            binding.secondaryTextButton.setTextColor(tintColor)
        }
        binding.imageContainer.setOnClickListener {
            // Only sets the event; the activity's observer acts on it.
            viewModel.takePictureEvent.value = true
        }
        binding.closeButton.setOnClickListener {
        }
        binding.submitButton.run {
            setText(imageType.submit)
            setOnClickListener(app.image.VeldezoImageClickListener(this@VeldezoImageFragment, 2))
        }
        binding.textButton.setOnClickListener {
        }
        binding.secondaryTextButton.setOnClickListener {
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            // Tied to viewLifecycleOwner, so a recreated view leaves no stale observer behind.
            requireActivity().onBackPressed()
        }
        viewModel.selectedUri.observe(viewLifecycleOwner) {
        }
    }
}
