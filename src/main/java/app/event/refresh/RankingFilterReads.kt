package app.event.refresh

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.data.db2.RankingFilterDaoImpl
import app.data.db2.RankingFilterQuery
import nu.veldezo.event_core.data.model.RankingFilter

/**
 * The filter stored for ranking [rankingId] (`ranking_filter`), or null when none is; read by the
 * first-commit [RankingFilterQuery] whenever the table changes and each time a screen shows it
 * again (so a filter stored on the filter screen shows once the ranking is back in view).
 */
fun RankingRepository.byId(rankingId: Long): LiveData<RankingFilter?> {
    val db = settingsDao.__db
    val query = J2.h_2.a(1, "SELECT * FROM ranking_filter WHERE rankingId = ? LIMIT 1")
    query.y(1, rankingId)
    val read = RankingFilterQuery(RankingFilterDaoImpl(db), query, 0)
    val tracked = db.invalidationTracker.createLiveData(arrayOf("ranking_filter"), false, read)
    return object : MediatorLiveData<RankingFilter?>() {
        init {
            addSource(tracked) { update(it) }
        }

        override fun onActive() {
            super.onActive()
            db.queryExecutor.execute {
                val stored = read.call()
                Handler(Looper.getMainLooper()).post { if (isInitialized) update(stored) }
            }
        }

        private fun update(stored: RankingFilter?) {
            if (!isInitialized || stored != value) value = stored
        }
    }
}
