/*
 * A function object whose type code picks what invoke produces. Codes 0 and 1 fetch
 * SportIdRepository and code 2 fetches SignUpTracker, each from the sport-id Koin, while every
 * other code returns Unit. AuthManager uses type 0 as a lazy initializer. The companion instances
 * all use codes 3 to 8, so each of them yields Unit.
 */
package app.auth

import app.logging.LogTags
import app.settings.SignUpTracker
import app.sportid.SportIdRepository
import app.util2.SportUiUtils
import org.koin.core.component.KoinComponent

/**
 * Only type changes what invoke returns. The arity argument is not stored.
 */
internal class RepositoryLookup(arity: Int, private val type: Int) : () -> Any {

    /**
     * The component argument is not kept, so the lookup always goes to getSportIdKoin() and not to
     * that component's Koin.
     */
    constructor(component: KoinComponent, type: Int) : this(0, type)

    /**
     * Always builds type 9, which falls to the else branch and returns Unit.
     */
    constructor(flag: Boolean) : this(0, 9)

    override fun invoke(): Any {
        when(type) {
            0, 1 -> {
                val sportIdRepository: SportIdRepository =
                    SportUiUtils.getSportIdKoin().get()
                return sportIdRepository
            }
            2 -> {
                val signUpTracker: SignUpTracker = SportUiUtils.getSportIdKoin().get()
                return signUpTracker
            }
            3, 4, 5 -> {}
            6 -> {
                // The value read here is discarded, and control then reaches the final return
                // Unit.
                LogTags.level
            }
            else -> return Unit
        }
        return Unit
    }

    companion object {
        val sessionRepository: RepositoryLookup = RepositoryLookup(0, 3)
        val eventRepository: RepositoryLookup = RepositoryLookup(0, 4)
        val userRepository: RepositoryLookup = RepositoryLookup(0, 5)
        val tokenRepository: RepositoryLookup = RepositoryLookup(0, 6)
        val settingsRepository: RepositoryLookup = RepositoryLookup(0, 7)
        val analyticsRepository: RepositoryLookup = RepositoryLookup(0, 8)
    }
}
