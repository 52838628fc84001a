package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.TimelineApi
import dao.FavouriteDao
import event.state.EventState
import network.ApiResponse
import nu.veldezo.event_core.data.model.Timeline
import request.safeApiCall

/**
 * Groups the timeline API and the favourites DAO the timeline is filtered with, and holds the
 * selected event's timeline as its first page was last fetched.
 */
class TimelineRepository(
    val favouriteDao: FavouriteDao,
    val timelineApi: TimelineApi,
) {
    private val loadedTimeline = MutableLiveData<Timeline?>(null)

    /** The selected event's timeline as last fetched; null before the first fetch. */
    val timeline: LiveData<Timeline?> = loadedTimeline

    /**
     * Without [nextPage], fetches the selected event's first page and makes it [timeline]. With
     * it, fetches that further page and only returns it.
     */
    suspend fun fetchTimeline(nextPage: String? = null): ApiResponse<Timeline> = safeApiCall {
        if (nextPage == null) {
            timelineApi.getTimeline(EventState.getRaceId()).also { loadedTimeline.postValue(it) }
        } else {
            timelineApi.getTimelinePage(nextPage)
        }
    }

    // plus: the race view model reads it as a call
    /** The same as [timeline]. */
    fun timeline(): LiveData<Timeline?> = timeline
}
