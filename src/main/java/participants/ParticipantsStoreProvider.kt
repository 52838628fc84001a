package participants

import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

/**
 * Supplies the activity's ViewModel store, creation extras or factory, or the fragment itself.
 */
public class ParticipantsStoreProvider(
  val fragment: FindParticipantsFragment,
  val key: Int,
) : () -> Any {
  override fun invoke(): Any {
    // Key 0 returns the activity's ViewModel store, 1 its creation extras, 2 its factory; any
    // other key returns the fragment itself.
    when (key) {
      0 -> {
        return fragment.requireActivity().viewModelStore
      }
      1 -> {
        return fragment.requireActivity().defaultViewModelCreationExtras
      }
      2 -> {
        return fragment.requireActivity().defaultViewModelProviderFactory
      }
      else -> {
        return fragment
      }
    }
  }
}
