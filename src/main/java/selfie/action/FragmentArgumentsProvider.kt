/*
 * A zero-argument function whose result depends on type: 0 returns the fragment's arguments and
 * throws IllegalStateException when they are null, and any other type returns the fragment itself.
 */
package selfie.action

import androidx.fragment.app.Fragment
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment

class FragmentArgumentsProvider(
    val fragment: SelfieActionBottomSheetFragment,
    val type: Int
) : kotlin.jvm.internal.Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val host: Fragment = fragment
                host.arguments ?: throw IllegalStateException("Fragment $host has null arguments")
            }
            else -> fragment
        }
    }
}
