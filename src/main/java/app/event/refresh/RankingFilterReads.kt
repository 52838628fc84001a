package app.event.refresh

import androidx.lifecycle.LiveData
import app.data.db2.RankingFilterDaoImpl
import app.data.db2.RankingFilterQuery
import nu.veldezo.event_core.data.model.RankingFilter

/**
 * The filter stored for ranking [rankingId] (`ranking_filter`), or null when none is; read by the
 * first-commit [RankingFilterQuery] and re-read whenever the table changes.
 */
fun RankingRepository.byId(rankingId: Long): LiveData<RankingFilter?> {
    val db = settingsDao.__db
    val query = J2.h_2.a(1, "SELECT * FROM ranking_filter WHERE rankingId = ? LIMIT 1")
    query.y(1, rankingId)
    return db.invalidationTracker.createLiveData(arrayOf("ranking_filter"), false, RankingFilterQuery(RankingFilterDaoImpl(db), query, 0))
}
