/*
 * Logs the user out and fetches keyed data through a SportIdRepository that is resolved lazily
 * from the Koin container that getKoin returns. logout can first ask the server to revoke the
 * stored token. It then clears the analytics user id, the user table and both preference stores,
 * whether or not revocation was asked for or worked. fetchData passes the repository response to
 * CameraUpdates.dataOrNull and returns what that gives back. Both methods go through
 * getUserRepository, which builds the lazy value on its first call.
 */
package app.auth

import app.jalrinia.CameraUpdates
import app.di.QualifiedLookup
import app.logging.AppLogger
import app.sportid.SportIdRepository
import app.util2.SportUiUtils
import com.google.common.util.concurrent.b_2
import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.data.model.AuthToken
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.StringQualifier

public object AuthManager : KoinComponent {
    /**
     * RepositoryLookup with type 0 returns the SportIdRepository from the sport-id Koin.
     * Synchronized mode runs that initializer only once, even when the first calls come from
     * several threads.
     */
    private val userRepository: Lazy<*> = lazy(LazyThreadSafetyMode.SYNCHRONIZED,
        RepositoryLookup(this, 0))
    private val tokenRepository: Lazy<*> = lazy(LazyThreadSafetyMode.SYNCHRONIZED,
        QualifiedLookup(this, StringQualifier("sport_id")))

    public suspend fun logout(revokeToken: Boolean) {
        if(revokeToken) {
            val authToken: AuthToken? = b_2.w()
            // When b_2.w() yields no token, the server call is skipped and only the local cleanup
            // runs.
            if(authToken != null) {
                try {
                    val accessToken: String? = authToken.accessToken
                    val refreshToken: String? = authToken.refreshToken
                    val responseObject: ResponseObject = getUserRepository().logoutRequest(accessToken,
                        refreshToken)
                    when (responseObject.status) {
                        Status.SUCCESS -> AppLogger.logger.info("#LOGOUT# - Successful")
                        Status.ERROR -> AppLogger.logger.info("#LOGOUT#\n".plus(responseObject.error?.message))
                    }
                } catch(e: Exception) {
                    // Any exception from the request is logged and swallowed, so the local cleanup
                    // below still runs.
                    AppLogger.logger.error(e)
                }
            }
        }
        // This cleanup runs on every path, including revokeToken false and a failed request.
        val repository: SportIdRepository = getUserRepository()
        repository.analyticsTracker.firebaseAnalytics.setUserId(null)
        repository.userDao.deleteAll()
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        b_2.defaultPreferences.edit().clear().apply()
        b_2.shouldBackupPreferences.edit().clear().apply()
    }

    public suspend fun fetchData(key: String): Any? {
        val responseObject: ResponseObject = getUserRepository().fetch(key)
        return CameraUpdates.dataOrNull(responseObject)
    }

    private fun getUserRepository(): SportIdRepository {
        return userRepository.getValue() as SportIdRepository
    }

    /**
     * Points this object's KoinComponent lookups at SportUiUtils.getSportIdKoin() instead of the
     * global Koin context.
     */
    override fun getKoin(): Koin {
        return SportUiUtils.getSportIdKoin()
    }
}
