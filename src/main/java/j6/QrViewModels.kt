/*
 * Builds the QR scan screen's event.qr.ProfileQrViewModel from a participant repository and the
 * Moshi instance from jsonMapperProvider; any other key throws IllegalArgumentException. Its key
 * differs from that of profileqr.ProfileQrViewModel, which buildProfileViewModel builds, only in
 * the package.
 */
package j6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.event.refresh.ParticipantRepository
import app.weatherkit.ParticipantApi
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantSplitsDao
import event.qr.ProfileQrViewModel
import nu.veldezo.event_core.data.db.EventDatabase
import za.F_2

/** The view models of the QR scan screen that the view-model component builds. */
internal val QR_VIEW_MODEL_KEYS: List<String> = listOf(
    ProfileQrViewModel::class.java.name,
)

/** Builds the QR view model whose class name is [key]. */
internal fun buildQrViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel {
    // The database is fetched before the match, so an unknown key still triggers this lookup and
    // cast.
    val database = appComponent.databaseProvider.get() as EventDatabase
    return when (key) {
        // The repository is built inline over the same four DAOs that participantRepository in
        // ProfileViewModels.kt uses.
        ProfileQrViewModel::class.java.name -> ProfileQrViewModel(
            ParticipantRepository(
                appComponent.participantApiProvider.get() as ParticipantApi,
                ParticipantDao(database),
                ParticipantSplitsDao(database),
                ParticipantMultiSportStatsDao(database),
                LivePassingDao(database),
            ),
            (appComponent.jsonMapperProvider.get() as F_2).moshi,
        )
        else -> throw IllegalArgumentException("No QR view model bound under $key")
    }
}
