package j6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import repository.InAppProductsRepository
import subscribe.TracxPlusSubscribeViewModel

/** The view models of the Tracx+ screens that the view-model component builds. */
internal val PLUS_VIEW_MODEL_KEYS: List<String> = listOf(
    TracxPlusSubscribeViewModel::class.java.name,
    compare.CompareViewModel::class.java.name,
    nu.veldezo.event_core.feature.share_result.RaceViewModel::class.java.name,
)

/** Builds the Tracx+ view model whose class name is [key]. */
@Suppress("UNUSED_PARAMETER")
internal fun buildPlusViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel =
    when (key) {
        TracxPlusSubscribeViewModel::class.java.name ->
            TracxPlusSubscribeViewModel(appComponent.provider26.get() as InAppProductsRepository)
        compare.CompareViewModel::class.java.name -> {
            val database = appComponent.databaseProvider.get() as nu.veldezo.event_core.data.db.EventDatabase
            compare.CompareViewModel(
                handle,
                app.event.refresh.ParticipantRepository(
                    appComponent.participantApiProvider.get() as app.weatherkit.ParticipantApi,
                    dao.ParticipantDao(database),
                    dao.ParticipantSplitsDao(database),
                    dao.ParticipantMultiSportStatsDao(database),
                    dao.LivePassingDao(database),
                ),
                appComponent.billingWrapperProvider.get() as billing.BillingWrapper,
            )
        }
        nu.veldezo.event_core.feature.share_result.RaceViewModel::class.java.name -> {
            val database = appComponent.databaseProvider.get() as nu.veldezo.event_core.data.db.EventDatabase
            nu.veldezo.event_core.feature.share_result.RaceViewModel(
                appComponent.applicationModule.application as android.app.Application,
                app.event.refresh.ParticipantRepository(
                    appComponent.participantApiProvider.get() as app.weatherkit.ParticipantApi,
                    dao.ParticipantDao(database),
                    dao.ParticipantSplitsDao(database),
                    dao.ParticipantMultiSportStatsDao(database),
                    dao.LivePassingDao(database),
                ),
            )
        }
        else -> throw IllegalArgumentException("No Tracx+ view model bound under $key")
    }
