/*
 * Receives Firebase Cloud Messaging messages and token changes in a service that is also its own
 * LifecycleOwner, so its work can run in coroutines on lifecycleScope. onMessageReceived checks
 * each message in a fixed order: close-channel notifications are posted at once, data-only
 * messages go to ChatMessageHolder by category, and messages with a notification block go to
 * RemotePayloadHandler. The companion's dispatchCategory maps a category to a built Notification,
 * using createEventIntent and fetchEvent to attach a MainActivity PendingIntent for a known event.
 * handleSilentPush turns a payload into a live passing and stores it through saveLivePassing.
 */
package nu.veldezo.event_core.feature.push

import actions.FinishedItem
import actions.InAppProductsRepository
import actions.OpenArticle
import actions.OpenTimetableTab
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Handler
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.tracking.PresetMapper
import com.google.firebase.messaging.RemoteMessage
import com.garvizo.close.channel.sdk.CloseChannelController
import com.garvizo.close.channel.sdk.CloseChannelNotification
import app.data.db2.TrackPointDao
import extensions.put
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.shared.data.network.Status
import preferences.AppPreferences
import push.ChatMessageHolder
import push.CloseFcmService
import push.DetailCallback
import push.PushTokenHolder
import push.RemotePayloadHandler
import repository.EventRepository
import app.event.refresh.EventRepository2
import app.event.refresh.ParticipantRepository
import app.event.refresh.UserPreferencesStore
import storage.AppDataStore

class PushMessageService : CloseFcmService(), LifecycleOwner {

    /**
     * This registry is what lifecycle returns, so lifecycleScope, used by every coroutine this
     * service launches, is bound to it.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val handler: Handler = Handler()

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    @Inject
    lateinit var dataStore: AppDataStore

    /**
     * Written by saveLivePassing before the matching participant is updated.
     */
    @Inject
    lateinit var livePassingDao: TrackPointDao

    /**
     * Used by fetchEvent, first to refresh the event and then as the fallback lookup.
     */
    @Inject
    lateinit var eventRepository: EventRepository2

    @Inject
    lateinit var trackingRepository: EventRepository

    /**
     * Written by saveLivePassing and by participantNotification in dispatchCategory.
     */
    @Inject
    lateinit var participantsRepository: ParticipantRepository

    @Inject
    lateinit var settingsRepository: UserPreferencesStore

    override fun onMessageReceived(message: RemoteMessage) {
        val closeNotification = CloseChannelNotification.from(message)
        // The return below keeps a close-channel message from also being handled as a data or
        // notification message.
        if (closeNotification != null) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            closeNotification.sendNotification(
                this,
                intent,
                R.drawable.ic_push_icon,
                1,
                getColor(R.color.green),
            )
            return
        }
        // A data-only message without a "category" key is dropped without any notification.
        if (message.notification == null) {
            val data = message.data
            data["category"]?.let { category ->
                lifecycleScope.launch { ChatMessageHolder(category, this@PushMessageService, data).invoke() }
            }
            return
        }
        // The handler runs in a coroutine, so this method returns before the message is processed.
        lifecycleScope.launch { RemotePayloadHandler(this@PushMessageService, message).invoke() }
    }

    /**
     * Saves the token under "push_token", hands it to PushTokenHolder, then registers it with the
     * close channel together with whether the user has notifications enabled.
     */
    override fun onNewToken(token: String) {
        val prefs = AppPreferences.defaultPreferences
        prefs.edit { put("push_token" to token) }

        lifecycleScope.launch { PushTokenHolder(this@PushMessageService, token).invoke() }

        val notificationManagerCompat = NotificationManagerCompat.from(application)
        val enabled = notificationManagerCompat.areNotificationsEnabled()
        val mapper = PresetMapper(28)
        CloseChannelController.getInstance(application).registerPushInfo(token, enabled, { mapper(it) })
    }

    /**
     * A null notification leaves title and text unset, and a null pendingIntent leaves the
     * notification without a content intent.
     */
    fun buildNotification(channel: String, notification: RemoteMessage.Notification?, pendingIntent: PendingIntent?): Notification {
        val builder = NotificationCompat.Builder(this, channel)
            .setSmallIcon(R.drawable.ic_push_icon)
            .setColor(getColor(R.color.green))
            .setContentTitle(notification?.title)
            .setContentText(notification?.body)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        pendingIntent?.let(builder::setContentIntent)

        return builder.build()
    }

    /**
     * Returns null when eventId is null or fetchEvent finds no event, and the caller then builds
     * the notification without a tap action. The extras are strings, so notificationId 42 and
     * event 7 give "42" and "7".
     */
    suspend fun createEventIntent(notificationId: Int, eventId: Long?, action: NotificationAction?): PendingIntent? {
        eventId ?: return null

        val event = fetchEvent(eventId)
        if (event == null) {
            return null
        }

        val mainAct = Intent(this, MainActivity::class.java).apply {
            putExtra("event_id", event.id.toString())
            putExtra("notification_id", notificationId.toString())
            putExtra("extra_notification_action", action)
            // Assigning flags replaces any flags already on the intent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // The notification id as request code gives each notification its own PendingIntent, so
        // FLAG_UPDATE_CURRENT only replaces the extras of a notification posted again under its id.
        return PendingIntent.getActivity(
            this, notificationId, mainAct, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Refreshes first and uses the lookup only if no event came back, so the result is null only
     * when both give nothing.
     */
    suspend fun fetchEvent(eventId: Long): Event? {
        val result = eventRepository.refreshEvent(eventId)
        val event = when (result.status) {
            // A SUCCESS carrying null data also falls through to the lookup below.
            Status.SUCCESS -> result.data as Event?
            Status.ERROR -> null
        }
        if (event != null) {
            return event
        }

        // Falls back to the repository lookup when the request gave no event
        return eventRepository.fetchEvent(eventId)
    }

    /**
     * Inserts the passing, then stores a copy of its participant whose lastPassing holds the
     * passing's distance, timestamp and duration, with every other participant field kept as it
     * was.
     */
    suspend fun saveLivePassing(livePassing: LivePassing) {
        livePassingDao.insert(livePassing)
        val current = livePassing.participant
        val participant = current.copy(
            lastPassing = LastPassing(
                livePassing.distance,
                livePassing.timestamp,
                livePassing.duration
            )
        )
        participantsRepository.insertParticipant(participant)
    }

    companion object {

        /**
         * Returns null for "new_passing", for the three participant categories when participant is
         * null, and for "article" without a numeric article_id. Every other category gets a
         * notification.
         */
        suspend fun dispatchCategory(
            service: PushMessageService,
            remoteMessage: RemoteMessage,
            participant: Participant?,
        ): Notification? {
            val messageData = remoteMessage.data
            val category = messageData["category"]
            val eventId = messageData["event_id"]?.toLongOrNull()
            // A missing or non-numeric notification_id, such as "abc", becomes -1, and that is
            // used as the PendingIntent request code.
            val notificationId = messageData["notification_id"]?.toIntOrNull() ?: -1

            // Stores the participant before building its live tracking notification
            suspend fun participantNotification(current: Participant, channel: String, action: NotificationAction?): Notification {
                // The participant is stored before the intent is built, so this happens even when
                // no event is found.
                service.participantsRepository.insertParticipant(current)
                val intent = service.createEventIntent(notificationId, eventId, action)
                return service.buildNotification(channel, remoteMessage.notification, intent)
            }

            // Any category not listed, null included, gets the "general" channel and a plain
            // MainActivity PendingIntent with request code 0 and no event extras. That intent is
            // the same for all such messages.
            return when (category) {
                "new_passing" -> null

                "participant_passed" -> participant?.let {
                    // Passed and started notifications carry the same action, built from the
                    // participant id and race id.
                    participantNotification(
                        it,
                        "live_tracking",
                        InAppProductsRepository(it.id, it.raceId)
                    )
                }

                "participant_started" -> participant?.let {
                    participantNotification(
                        it,
                        "live_tracking",
                        InAppProductsRepository(it.id, it.raceId)
                    )
                }

                "participant_finished" -> participant?.let {
                    // Finished notifications carry an action built only from the participant id.
                    participantNotification(
                        it,
                        "live_tracking",
                        FinishedItem(it.id)
                    )
                }

                "official_results" -> {
                    // Official results open with the OpenTimetableTab action on the "general"
                    // channel.
                    val intent = service.createEventIntent(
                        notificationId, eventId,
                        OpenTimetableTab
                    )
                    service.buildNotification("general", remoteMessage.notification, intent)
                }

                "general" -> {
                    val intent = service.createEventIntent(notificationId, eventId, null)
                    service.buildNotification("general", remoteMessage.notification, intent)
                }

                "article" -> {
                    // This return leaves dispatchCategory itself, so no notification is built when
                    // the article id is missing.
                    val articleId = messageData["article_id"]?.toLongOrNull() ?: return null
                    val intent = service.createEventIntent(
                        notificationId, eventId,
                        OpenArticle(articleId)
                    )
                    service.buildNotification("general", remoteMessage.notification, intent)
                }

                else -> service.buildNotification(
                    "general",
                    remoteMessage.notification,
                    PendingIntent.getActivity(
                        service,
                        0,
                        Intent(service, MainActivity::class.java),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
        }

        /**
         * Does nothing when payload is null. Otherwise it logs the message and payload and parses
         * the payload on the IO dispatcher. It stores a live passing only if one was produced.
         */
        suspend fun handleSilentPush(
            service: PushMessageService,
            message: String,
            payload: String?,
        ) {
            payload ?: return
            AppLogger.instance.log("SILENT_PUSH_RECEIVED: %s || %s", message, payload)
            // DetailCallback runs on Dispatchers.IO, and saveLivePassing then runs back on the
            // caller's context.
            val livePassing = withContext(Dispatchers.IO) {
                DetailCallback(service, payload).invoke()
            }
            livePassing?.let { service.saveLivePassing(it) }
        }
    }
}
