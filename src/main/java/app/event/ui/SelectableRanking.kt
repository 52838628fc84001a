/*
 * Pairs a ranking with whether it is currently selected.
 */
package app.event.ui

import nu.veldezo.event_core.data.model.Ranking

data class SelectableRanking(
    val ranking: Ranking,
    val selected: Boolean
)
