package followers

import repository.FollowerRepository
import viewmodel.ScopedViewModel
import livedata.addAll
import livedata.clear
import network.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import event.state.EventState

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.shared.data.model.Pagination

class FollowersViewModel(val followerRepository: FollowerRepository) : ScopedViewModel() {

    /**
     * The list starts empty rather than null, so observers get a list before the first fetch
     * completes.
     */
    internal val _followers = MutableLiveData<List<Follower>>(emptyList())
    val followers: LiveData<List<Follower>> = _followers
    var pagination: Pagination? = null
    private var nextPageJob: Job? = null

    /** The followers list each time a first page replaced it (on creation and on [refresh]). */
    private val _followersView = MutableLiveData<List<Follower>>()
    val followersView: LiveData<List<Follower>> = _followersView

    init {
        // The first page is fetched once, when the view model is created. On failure the list
        // stays empty and pagination stays null.
        viewModelScope.launch {
            loadPending()
            val response = followerRepository.fetchFollowers(EventState.raceId)
            response.data?.let {
                pagination = it.pagination
                // Clearing first replaces any earlier contents instead of appending to them.
                _followers.clear()
                _followers.addAll(it.items)
                _followersView.value = _followers.value
            }

            // This runs even when the response has no data.
            syncPending()
        }
    }

    /** Fetches the first page again and replaces the list with it; a failed fetch keeps the list. */
    fun refresh() {
        nextPageJob?.cancel()
        viewModelScope.launch {
            loadPending()
            followerRepository.fetchFollowers(EventState.raceId).data?.let {
                pagination = it.pagination
                _followers.clear()
                _followers.addAll(it.items)
                _followersView.value = _followers.value
            }
            syncPending()
        }
    }

    /** Appends the next page, if the last page named one. */
    fun loadNextPage() {
        if (nextPageJob?.isActive == true) return
        val nextUrl = pagination?.links?.next ?: return
        nextPageJob = viewModelScope.launch { SearchFollowersCoroutine(this@FollowersViewModel, nextUrl)() }
    }
}
