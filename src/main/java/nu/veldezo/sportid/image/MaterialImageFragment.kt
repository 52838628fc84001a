/*
 * Material-style image page that reads its type and style from its arguments, tints its controls
 * and drives the activity-scoped ImageViewModel. A tap on the image container sets
 * takePictureEvent, which the activity observes. The submit button shows the type's submit label
 * and uses a MaterialImageClickListener, and closeEvent is passed on to the activity's
 * onBackPressed.
 */
package nu.veldezo.sportid.image

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import base.StyleOptions
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentMaterialImageBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import viewbinding.viewBinding

class MaterialImageFragment : Fragment(R.layout.fragment_material_image), KoinComponent {
    val viewModel: ImageViewModel by activityViewModel()

    val binding: FragmentMaterialImageBinding by viewBinding(FragmentMaterialImageBinding::bind) { }
    /**
     * Throws on first use if the arguments hold no type, as when newInstance received null and got
     * Bundle.EMPTY.
     */
    private val imageType: `ImageViewModel$Type` by lazy { requireArguments().getSerializable("type") as `ImageViewModel$Type` }
    private val style: StyleOptions by lazy { requireArguments().getParcelable<StyleOptions>("style")!! }

    companion object {
        fun newInstance(args: Bundle?): MaterialImageFragment =
            MaterialImageFragment().apply {
                arguments = args ?: Bundle.EMPTY
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tintColor = style.tintColor
        if (tintColor != null) {
            // One color applies to every state, so pressed or disabled controls keep the same
            // tint; when tintColor is null the layout's own colors stay.
            val colorStateList = ColorStateList.valueOf(tintColor)
            binding.icon.imageTintList = colorStateList
            binding.submitButton.backgroundTintList = colorStateList
            binding.progressIndicator.indeterminateTintList = colorStateList
            binding.textButton.setTextColor(tintColor)
        }
        binding.imageContainer.setOnClickListener {
            viewModel.takePictureEvent.value = true
        }
        binding.submitButton.run {
            setText(imageType.submit)
            setOnClickListener(app.image.MaterialImageClickListener(this@MaterialImageFragment, 1))
        }
        binding.textButton.setOnClickListener {
        }
        binding.closeButton.setOnClickListener {
        }
        // Observed with the view lifecycle, so the observer is removed when the view is destroyed
        // and is not added twice after the view is recreated.
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            requireActivity().onBackPressed()
        }
        viewModel.selectedUri.observe(viewLifecycleOwner) {
        }
    }
}
