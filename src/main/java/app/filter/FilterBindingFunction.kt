/*
 * Adapts the ranking filter binding's bind call into a function from a view to its binding.
 */
package app.filter

import android.view.View
import nu.veldezo.event_core.databinding.FragmentRankingFilterBinding

internal object FilterBindingFunction : (View) -> FragmentRankingFilterBinding {
    override fun invoke(view: View): FragmentRankingFilterBinding =
        FragmentRankingFilterBinding.bind(view)
}
