package app.startup

import androidx.core.app.NotificationManagerCompat
import com.garvizo.close.channel.sdk.CloseChannelController
import logging.AppLogger

/**
 * Registers the push [token] with the chat channel, together with whether this app may currently
 * show notifications. The outcome is only logged.
 */
fun CloseChannelController.registerPushToken(token: String) {
    registerPushInfo(
        token,
        NotificationManagerCompat.from(application).areNotificationsEnabled(),
        { message -> AppLogger.debug(message) },
        { message -> AppLogger.debug(message) },
    )
}
