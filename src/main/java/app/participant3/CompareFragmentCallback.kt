/*
 * Turns a single-argument callback into one of two CompareFragment behaviours, chosen by the mode
 * given at construction. Mode 0 takes a nullable Participant and fills the fragment binding with
 * the name, the avatar or initials, the subtitle and the state button. It then shows or hides the
 * container. Any other mode takes a FilterMapController and starts observing the view model's
 * mapData with the fragment's view lifecycle owner.
 */
package app.participant3

import android.view.View
import app.di.handlers.LambdaDispatcher
import app.lambdas.ObserverAdapter
import utils.HashUtils
import imaging.ImageLoaderProvider
import app.image.request.ImageRequestBuilder
import maps.FilterMapController
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import theme.ThemeColors
import timeline.fullName

class CompareFragmentCallback(
    @JvmField val fragment: CompareFragment,
    @JvmField val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A null value is allowed and only hides the container below; a value that is not
                // a Participant throws at this cast.
                val profile = value as Participant?
                if (profile != null) {
                    val binding = fragment.binding
                    val profileName = profile.fullName()
                    binding.name.text = profileName

                    val detailProfile = profile.profile
                    if (detailProfile != null) {
                        val profilePhoto = detailProfile.avatar
                        if (profilePhoto != null) {
                            val photoView = binding.avatar
                            val imageLoader = ImageLoaderProvider.get(photoView.context)
                            val builder = ImageRequestBuilder(photoView.context)
                            builder.data = profilePhoto
                            // The image request is queued only when both profile and avatar are
                            // non-null; otherwise the avatar view keeps whatever it showed before.
                            HashUtils.enqueue(builder, photoView, imageLoader)
                        }
                    }

                    val participantText = profile.initials()
                    binding.initials.text = participantText
                    val photo = detailProfile?.avatar
                    // Initials stay visible unless the avatar is a non-empty string. An empty
                    // avatar still shows them, even though the load above was queued for it.
                    binding.initials.visibility =
                        if (photo != null && photo.length != 0) View.GONE else View.VISIBLE

                    val genderLabel = Participant.subtitle(profile)
                    binding.details.text = genderLabel
                    val stateButton = binding.stateButton
                    stateButton.setProfileState(profile)
                    stateButton.setColor(ThemeColors.resolve(fragment.requireContext(), 2130968914, 0))
                }

                // This also runs for null, so clearing the participant hides the whole container.
                fragment.binding.container.visibility = if (profile != null) View.VISIBLE else View.GONE
            }
            else -> {
                // Every mode other than 0 reaches this branch, and the cast throws if the value is
                // not a FilterMapController.
                val map = value as FilterMapController
                val vm = fragment.viewModel
                val owner = fragment.viewLifecycleOwner
                val dispatcher = LambdaDispatcher(fragment, 11, map)
                val observer = ObserverAdapter(dispatcher, 10)
                // Observation follows the fragment's view lifecycle, not the fragment's own
                // lifecycle.
                vm.mapData.observe(owner, observer)
            }
        }
    }
}
