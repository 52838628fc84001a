package event.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import api.RaceApi
import app.prefs.AppPreferences
import event.state.EventState
import nu.veldezo.event_core.data.model.Race

/** One row of the race list: the race, whether it is the selected one and whether it is a favorite. */
data class RaceListItem(val race: Race, val selected: Boolean, val favorite: Boolean) {
    val id: Long get() = race.id
}

/**
 * The race list sheet's state: the selected event's races from the API, the one passed as
 * selectedRaceId marked, and the user's favorite races (kept in the preferences, ids joined by ';').
 */
class RaceListViewModel(handle: SavedStateHandle, val raceApi: RaceApi) : ViewModel() {

    private val selectedRaceId: Long = handle.get<Long>("selectedRaceId") ?: -1L

    private val favorites = MutableLiveData(readFavorites())

    private val loaded: LiveData<List<Race>> = liveData {
        emit(runCatching { raceApi.getRaces(EventState.getRaceId(), "route", false) }.getOrElse { emptyList() })
    }

    val races: LiveData<List<RaceListItem>> = MediatorLiveData<List<RaceListItem>>().apply {
        val update = {
            val races = loaded.value
            if (races != null) {
                val favoriteIds = favorites.value.orEmpty()
                value = races.map { RaceListItem(it, it.id == selectedRaceId, it.id in favoriteIds) }
            }
        }
        addSource(loaded) { update() }
        addSource(favorites) { update() }
    }

    /** Adds the item's race to the favorites, or removes it if it is one. */
    fun toggleFavorite(item: RaceListItem) {
        val ids = favorites.value.orEmpty().toMutableSet()
        if (!ids.remove(item.id)) ids.add(item.id)
        AppPreferences.preferences.edit().putString(KEY_FAVORITES, ids.joinToString(";")).apply()
        favorites.value = ids
    }

    private fun readFavorites(): Set<Long> =
        AppPreferences.preferences.getString(KEY_FAVORITES, null).orEmpty()
            .split(";").mapNotNull { it.toLongOrNull() }.toSet()

    private companion object {
        const val KEY_FAVORITES = "favorite_races"
    }
}
