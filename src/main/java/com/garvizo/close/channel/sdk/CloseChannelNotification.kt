/*
 * Represents a push notification whose data names origin "close" and a non-empty channel id, built
 * either from a p_2 message or from an Intent. createNotificationForRemoteMessage copies the
 * identifying fields back into the tap Intent as extras, so the activity it launches can rebuild
 * the same object with from(intent). sendNotification builds that notification and posts it
 * through NotificationManager under notificationUniqueId, so a later notification with the same id
 * replaces the earlier one.
 */
package com.garvizo.close.channel.sdk

import L1.q_2
import L1.r_2
import Z8.p_2
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import com.garnoro.close.R

internal class CloseChannelNotification private constructor(
        val origin: String,
        val title: String?,
        val contentText: String?,
        val channelId: String,
        val chatId: Long?,
        val openInInfoView: Boolean,
        val notificationTag: String?,
        val badgeNumber: Int?,
) {

    /**
     * Kotlin's hashCode on a null reference yields 0, so every instance without a tag posts under
     * id 0, and that includes all instances built by from(intent).
     */
    val notificationUniqueId: Int
        get() = notificationTag.hashCode()

    internal fun createNotificationForRemoteMessage(
            context: Context,
            notificationIntent: Intent,
            smallIcon: Int = R.drawable.stat_ic_notification,
            priority: Int = Notification.PRIORITY_HIGH,
            color: Int? = null
    ): Notification {
        // Build extras only if the data is present
        notificationIntent.putExtra("origin", origin)
        // origin and channel_id are always written because from(intent) returns null without them.
        notificationIntent.putExtra("channel_id", channelId)
        // The request code is the chat id truncated to Int: for example, 42L gives 42, and no chat
        // gives 0. Intent matching ignores extras, so two chats that share a code would share one
        // PendingIntent, and FLAG_UPDATE_CURRENT would overwrite the older one's extras.
        val requestCode =
                chatId?.let { id ->
                    notificationIntent.putExtra("chat_id", id)
                    id.toInt()
                } ?: 0
        badgeNumber?.let { notificationIntent.putExtra("badge_number", it) }
        // Stored as a Boolean, so from(intent) reads it through its getBooleanExtra fallback.
        openInInfoView.let { notificationIntent.putExtra("info_space", it) }

        val contentIntent: PendingIntent =
                PendingIntent.getActivity(
                        context,
                        requestCode,
                        notificationIntent,
                        when {
                            // From Android 12 a PendingIntent must declare its mutability, so
                            // FLAG_MUTABLE is added only on those versions.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                                    PendingIntent.FLAG_UPDATE_CURRENT or
                                            PendingIntent.FLAG_MUTABLE
                            else -> PendingIntent.FLAG_UPDATE_CURRENT
                        }
                )

        val builder = getGeneralNotificationBuilder(context)

        builder.e = r_2.b(title)
        builder.f = r_2.b(contentText)
        val notification = builder.t
        notification.icon = smallIcon
        // Default notification sound, played with notification audio attributes
        notification.sound = Settings.System.DEFAULT_NOTIFICATION_URI
        notification.audioStreamType = Notification.STREAM_DEFAULT
        notification.audioAttributes =
                q_2.a(
                        q_2.d(
                                q_2.c(q_2.b(), AudioAttributes.CONTENT_TYPE_SONIFICATION),
                                AudioAttributes.USAGE_NOTIFICATION
                        )
                )
        builder.g = contentIntent
        builder.j = priority
        // Public visibility shows the full content on the lock screen.
        builder.q = Notification.VISIBILITY_PUBLIC
        color?.let { builder.p = it }
        chatId?.toString()?.let { builder.m = it }
        builder.c(true)

        return builder.a()
    }

    fun sendNotification(
            context: Context,
            notificationIntent: Intent,
            smallIcon: Int = R.drawable.stat_ic_notification,
            priority: Int = Notification.PRIORITY_HIGH,
            color: Int? = null
    ) {
        val notification: Notification =
                createNotificationForRemoteMessage(
                        context = context,
                        notificationIntent = notificationIntent,
                        smallIcon = smallIcon,
                        priority = priority,
                        color = color
                )
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(notificationUniqueId, notification)
    }

    private fun getGeneralNotificationBuilder(context: Context): r_2 =
            when {
                // Notification channels exist from API 26, so only there is the builder given the
                // channel id from resources; older versions get null.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> getNotificationBuilderFromO(context)
                else -> r_2(context, null)
            }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun getNotificationBuilderFromO(context: Context): r_2 =
            r_2(context, context.getString(R.string.notification_channel_id))

    internal companion object {

        // Returns null unless origin is exactly "close" and channel_id is non-empty. chat_id and
        // badge_number are parsed with toLong and toInt, which throw NumberFormatException on
        // non-numeric text. info_space is true only for "true" in any letter case, so "TRUE" gives
        // true and "yes" gives false.
        fun from(remoteMessage: p_2): CloseChannelNotification? {
            val origin: String? = remoteMessage.e()["origin"]
            val channelId: String? = remoteMessage.e()["channel_id"]
            return when {
                origin != "close" || channelId == null || channelId.isEmpty() -> null
                else ->
                        CloseChannelNotification(
                                origin = origin,
                                title = remoteMessage.f()?.b as String?,
                                contentText = remoteMessage.f()?.c as String?,
                                channelId = channelId,
                                chatId = remoteMessage.e()["chat_id"]?.toLong(),
                                badgeNumber = remoteMessage.e()["badge_number"]?.toInt(),
                                openInInfoView =
                                        remoteMessage.e()["info_space"]?.toBoolean() ?: false,
                                notificationTag = remoteMessage.f()?.d as String?
                        )
            }
        }

        // Unlike the remote-message path, a string info_space must be exactly "true" here. The
        // hasExtra checks turn a missing chat_id or badge_number into null instead of the -1 and 0
        // defaults.
        fun from(intent: Intent): CloseChannelNotification? {
            val origin: String? = intent.getStringExtra("origin")
            val channelId: String? = intent.getStringExtra("channel_id")
            return if (origin == "close" && channelId != null && channelId.isNotEmpty()) {
                CloseChannelNotification(
                        origin = origin,
                        title = null,
                        contentText = null,
                        channelId = channelId,
                        chatId =
                        if (intent.hasExtra("chat_id")) intent.getLongExtra("chat_id", -1)
                        else null,
                        badgeNumber =
                        if (intent.hasExtra("badge_number")) intent.getIntExtra("badge_number", 0)
                        else null,
                        openInInfoView =
                        intent
                                .getStringExtra("info_space")
                                ?.let { it == "true" }
                                ?: intent.getBooleanExtra("info_space", false),
                        notificationTag = null
                )
            } else {
                null
            }
        }
    }
}
