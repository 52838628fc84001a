package results

import app.event.refresh.RankingRepository

/** A screen model that reads ranking data (its filters among them) through [repository]. */
interface ResultDetails {
    val repository: RankingRepository
}
