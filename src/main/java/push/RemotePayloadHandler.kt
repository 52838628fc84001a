package push

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import core.CoreModule
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.push.PushMessageService

/**
 * A message with a notification part: builds the notification its category asks for (with the
 * participant the message carries as JSON under "participant") and posts it under the message's
 * notification_id (-1 when missing or not numeric).
 */
class RemotePayloadHandler(private val service: PushMessageService, private val message: RemoteMessage) {

    suspend operator fun invoke() {
        val data = message.data
        val participant = data["participant"]?.let { CoreModule.moshi.adapter(Participant::class.java).fromJson(it) }
        val notification = PushMessageService.dispatchCategory(service, message, participant) ?: return
        val notificationId = data["notification_id"]?.toIntOrNull() ?: -1
        (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, notification)
    }
}
