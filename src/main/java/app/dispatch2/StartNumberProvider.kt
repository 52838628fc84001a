/*
 * For type 0, returns the back stack entry of a fixed destination from the fragment's navigation
 * controller. Any other type returns the fragment itself. ServiceProvider uses either result as a
 * ViewModelStoreOwner.
 */
package app.dispatch2

import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

public class StartNumberProvider(
  public val fragment: ProfileSetupStartNumberFragment,
  public val type: Int,
) : Lambda<Any>(0), Function0<Any> {
  public override operator fun invoke(): Any = run {
    when (type) {
      0 -> fragment.findNavController().getBackStackEntry(2131363042)
      else -> fragment
    }
  }
}
