/*
 * Registers a fresh push token with the server. invoke reaches the app's singleton component
 * through the service's application and takes the REST client from it.
 */
package push

import di.SingletonComponentImpl
import nu.veldezo.event_core.feature.push.PushMessageService
import nu.veldezo.eventapp.EventApplication
import repository.PushTokenApi
import repository.PushTokenRepository
import rest.RestClient

/** Registers the device's new push [token] with the server. */
class PushTokenHolder(private val service: PushMessageService, private val token: String) {

    suspend operator fun invoke() {
        // Both casts throw ClassCastException when the application or its component is of another
        // type.
        val appComponent = ((service.application as EventApplication).b() as SingletonComponentImpl).appComponent
        val restClient = appComponent.restClientProvider.get() as RestClient
        PushTokenRepository(restClient.create(PushTokenApi::class.java)).register(token)
    }
}
