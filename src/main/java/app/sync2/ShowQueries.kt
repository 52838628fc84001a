package app.sync2

import Id.survey.ShowDao
import androidx.lifecycle.LiveData
import entity.Show

/** The reads of the chat database's `show` table that the chat screens observe, through [dao]. */
class ShowQueries(private val dao: ShowDao) {

    /** The show [showId], re-read whenever the table changes; null while there is no such row. */
    @Suppress("UNCHECKED_CAST")
    fun getShow(showId: Long): LiveData<Show?> = dao.observeShowById(showId) as LiveData<Show?>

    /** The show [showId] as stored now, or null when there is no such row; blocks, so not on the main thread. */
    fun findShow(showId: Long): Show? = dao.getShowById(showId)
}
