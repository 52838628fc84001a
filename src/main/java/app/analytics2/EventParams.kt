/*
 * Builds the shared parameter groups that AnalyticsTracker events are assembled from. Each value
 * is written under both a camelCase and a snake_case key. addShowParams and baseParams both go
 * through addDateParams, so a message event carries both show and message date fields. Date and
 * time strings come from formatters held in PhoneNumberParams.
 */
package app.analytics2

import app.tagged.AnalyticsParams
import model.Chat
import model.ChatMessage
import entity.ShopProduct
import model.Show
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Convenience functions for creating [AnalyticsParams] for common
 * [AnalyticsEvent] types.
 */
object EventParams {

  @JvmField
  val sequence = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)

  /**
   * Adds, in this order: show fields, chat group size, message type and origin, message date
   * fields, and whole seconds elapsed since the message date.
   */
  @JvmStatic
  fun baseParams(show: Show, chat: Chat, chatMessage: ChatMessage) = AnalyticsParams(18).apply {
    addShowParams(this, show)
    addChatParams(this, chat)

    putStringExtra(
      "type",
      "message_type",
      chatMessage.type.toString()
    )
    putStringExtra(
      "origin",
      "message_origin",
      chatMessage.origin.toString()
    )
    val timeZone: TimeZone = show.timeZone
    val date: Date = chatMessage.date
    addDateParams(
      this,
      "message",
      date,
      timeZone
    )
    val currentTime = Date().time
    val secondsElapsed = (currentTime - date.time) / 1000
    putLongExtra(
      secondsElapsed,
      "secondsElapsed",
      "seconds_elapsed"
    )
  }

  /**
   * Name, currency and price are each added only when non-null, so a product without a price has
   * no price keys at all.
   */
  @JvmStatic
  fun productParams(show: Show, chat: Chat, chatMessage: ChatMessage, product: ShopProduct) =
    baseParams(show, chat, chatMessage).apply {
      product.name?.let {
        putStringExtra(
          "product",
          "product_name",
          it
        )
      }
      product.currency?.let {
        putStringExtra(
          "currency",
          "product_currency",
          it
        )
      }
      product.price?.let {
        putIntExtra(
          it,
          "price",
          "product_price"
        )
      }
    }

  @JvmStatic
  fun addQuantity(params: AnalyticsParams, quantity: Int, product: ShopProduct) {
    with(params) {
      putIntExtra(quantity, "quantity", "product_quantity")

      // The total is price times quantity, e.g. 250 × 3 gives 750. It is skipped when price is
      // null, and a product past Int range wraps as Kotlin Int arithmetic does.
      product.price?.times(quantity)?.let {
        putIntExtra(it, "totalPrice", "total_price")
      }
    }
  }

  @JvmStatic
  fun addChatParams(params: AnalyticsParams, chat: Chat) {
    with(params) {
      // The group value is the number of entries in the chat's participants list.
      putIntExtra(chat.participants.size, "group", "chat_group_size")
    }
  }

  @JvmStatic
  fun addShowParams(params: AnalyticsParams, show: Show) {
    with(params) {
      putStringExtra("show", "show_name", show.name)
      putStringExtra("venue", "venue_name", show.venue)

      addDateParams(this, "show", show.date, show.timeZone)
    }
  }

  @JvmStatic
  fun addDateParams(
    params: AnalyticsParams,
    prefix: String,
    propertyDate: Date,
    propertyTimeZone: TimeZone
  ) {
    with(params) {
      // The shared formatter is cloned before its time zone is set. The shared instance therefore
      // keeps its own zone, and each call formats in the given zone without affecting other
      // callers.
      val dateString = PhoneNumberParams.dateFormat.run {
        (clone() as SimpleDateFormat).apply {
          this.timeZone = propertyTimeZone
        }.format(propertyDate)
      }
      // With prefix "show" the keys are showDate/show_date, showTime/show_time,
      // showTimeZone/show_time_zone and showTimestamp/show_timestamp.
      putStringExtra(
        "${prefix}Date",
        "${prefix}_date",
        dateString
      )

      val timeString = PhoneNumberParams.timeFormat.run {
        (clone() as SimpleDateFormat).apply {
          this.timeZone = propertyTimeZone
        }.format(propertyDate)
      }
      putStringExtra(
        "${prefix}Time",
        "${prefix}_time",
        timeString
      )

      val timeZoneString: String = propertyTimeZone.id
      putStringExtra(
        "${prefix}TimeZone",
        "${prefix}_time_zone",
        timeZoneString
      )

      // The timestamp is epoch milliseconds and does not depend on the time zone, unlike the date
      // and time strings.
      val timestamp: Long = propertyDate.time
      putLongExtra(
        timestamp,
        "${prefix}Timestamp",
        "${prefix}_timestamp"
      )
    }
  }

}
