/*
 * Returns one of two values, chosen by thisId. With 0 it returns the dialog fragment's arguments
 * Bundle and throws IllegalStateException when there are none. Any other id returns the fragment
 * itself.
 */
package app.ixlavia

import android.os.Bundle
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment

class IxlaViaArgumentsProvider(
    val fragment: IxlaViaDialogFragment,
    val thisId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when(thisId) {
            0 -> {
                val arguments: Bundle? = this.fragment.getArguments();
                if (arguments == null) {
                    throw IllegalStateException("Fragment " + this.fragment + " has null arguments")
                }
                return arguments
            }
            else -> {
                return this.fragment;
            }
        }
    }
}
