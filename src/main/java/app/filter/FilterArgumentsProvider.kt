/*
 * Returns a value on demand: for type 0 the fragment's arguments, otherwise the fragment itself.
 */
package app.filter

import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment

internal class FilterArgumentsProvider(
    private val fragment: RankingFilterFragment,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any {
        if (this.type != 0) return this.fragment

        val arguments = this.fragment.arguments
        if (arguments != null) return arguments

        // Missing arguments are an error rather than a fallback.
        throw IllegalStateException("Fragment ${this.fragment} has null arguments")
    }
}
