package j6

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.event.refresh.RankingRepository
import ranking.SearchRankingViewModel

/** The class names of the ranking search's view models that [buildRankingViewModel] builds. */
internal val RANKING_VIEW_MODEL_KEYS: List<String> = listOf(SearchRankingViewModel::class.java.name)

/** Builds the ranking view model whose class name is [key] from the bindings of [appComponent]. */
internal fun buildRankingViewModel(appComponent: AppComponent, key: String): ViewModel = when (key) {
    SearchRankingViewModel::class.java.name -> SearchRankingViewModel(
        appComponent.provider71.get() as RankingRepository,
        repository.RaceRepository(
            appComponent.raceApiProvider.get() as api.RaceApi,
            appComponent.profileDaoProvider.get() as dao.ProfileDao,
            appComponent.contactInfoDaoProvider.get() as dao.ContactInfoDao,
        ),
    )
    else -> throw IllegalArgumentException("No ranking view model bound under $key")
}
