package participants

import android.view.View
import nu.veldezo.event_core.databinding.FragmentFindParticipantsBinding

/**
 * Binds the find participants fragment layout to its view binding.
 */
object FindParticipantsBinder : Function1<View, FragmentFindParticipantsBinding> {
  /**
   * The view must be the root inflated from the find participants layout, or binding throws.
   */
  override fun invoke(view: View): FragmentFindParticipantsBinding {
    return FragmentFindParticipantsBinding.bind(view)
  }
}
