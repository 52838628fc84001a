/*
 * Adds one block of items to the lazy list receiver and picks the content by kind: 0 is the
 * explore list, 1 is a forecast day list, and any other kind is a suggestion list. Each branch
 * passes clientId.a four things: an item count, an optional second function, an ItemLookup with a
 * branch-specific tag, and the content wrapped by I0.b_2.
 */
package app.callbacks

import app.weather.ForecastDayContent
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.explore.ExploreFragment
import subscribe.SubscribeViewModel_Content
import suggestions.SuggestionRow

// o0.d_2 is LazyListScope receiver
class LazyContentBuilder(
    val items: List<*>,
    val state: Any?,
    val source: Any?,
    val kind: Int,
) : lc.k_2 {

    /**
     * Fixes kind at 0, so this constructor always takes the explore branch.
     */
    constructor(state: ExploreState, items: List<*>, source: ExploreFragment) : this(items, state, source, 0)

    /**
     * Every branch returns Unit.
     */
    override fun invoke(d: Any?): Any? {
        val clientId = d as o0.d_2
        when (kind) {
        0 -> {
        val stateToSort = state as ExploreState
        if (stateToSort.isLoading) {
            // While loading, the list comes from Zb.q_2.I0 applied to qc.j_2(1, 6, 1). The
            // placeholder count is that list's size, not the size of items.
            val sorted = Zb.q_2.I0(qc.j_2(1, 6, 1))
            val s1 = sorted.size
            clientId.a(s1, null, ItemLookup(sorted, 0), I0.b_2(-632812321, ExplorePlaceholderItemContent(sorted, 0), true))
        } else {
            val zeroFn = ZERO_LOOKUP(0)
            val seq2 = items
            val s2 = seq2.size
            // Only this branch passes a second function (A0.g_2 over ZERO_LOOKUP(0)). The other
            // branches pass null in that position.
            clientId.a(s2, A0.g_2(zeroFn, 4, seq2), ItemLookup(seq2, 1), I0.b_2(-632812321, ExploreListItemContent(seq2, source as ExploreFragment?, 0), true))
        }
        return Unit
            }
        1 -> {
        val sub = items
        val dayList = state as ZonedDateTime?
        val onClick = source as lc.k_2?
        val s3 = sub.size
        clientId.a(s3, null, ItemLookup(sub, 4), I0.b_2(-632812321, ForecastDayContent(sub, dayList, onClick), true))
        return Unit
            }
        else -> {
        val suggList = items
        // Any kind other than 0 or 1 lands here, and the click callback comes from state, not from
        // source.
        val onSuggestionClick = state as lc.k_2?
        val tsRow = source as SuggestionRow?
        val all = suggList
        val s4 = suggList.size
        // suggList is passed twice, as the rows and as all. The wrapper id differs from the other
        // two branches.
        clientId.a(s4, null, ItemLookup(suggList, 6), I0.b_2(-1091073711, SubscribeViewModel_Content(suggList, onSuggestionClick, tsRow, all), true))
        return Unit
            }
        }
    }
}
