package com.garvizo.close.channel.sdk

import java.util.Date

/**
 * Value holder; as a data class, equality compares every field, including both dates and the
 * unread count.
 */
data class Channel(
        /** unique id to identify this chat */
        val id: String,
        /** unique id to identify this event */
        val eventId: String,
        /** Name of the channel to display */
        val name: String,
        /** Datetime when this chat begins */
        val startDateTime: Date,
        /** Datetime when this chat ends */
        val endDateTime: Date,
        /** Main tint color to apply */
        val backgroundColor: Int,
        /** Background image to display */
        val backgroundImageUrl: String?,
        /** Profile picture to use */
        val profileImageUrl: String?,
        /** Current number of unread messages of channel */
        val unreadMessages: Int
)
