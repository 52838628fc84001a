package di

import com.garvizo.close.channel.sdk.CloseChannelController

/**
 * The chat module's DI component: it fills the injected services of the channel controller.
 */
interface AppComponent {
    fun inject(controller: CloseChannelController)

    /** The chat database the services work on. */
    fun database(): com.garnoro.close.persistence.CloseDatabase
}
