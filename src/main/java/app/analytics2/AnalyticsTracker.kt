/*
 * Builds parameter sets for purchase, survey, screen-section and video events and sends them to
 * Firebase Analytics. Each log method fills an AnalyticsParams, mostly through EventParams
 * helpers, and then passes it to logEvent. logEvent drops everything when debug is set; otherwise
 * it forwards the Bundle half of the params for events whose target is 2. The Firebase instance
 * and the debug flag are fixed at construction. screenName maps an activity to its screen label.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.tagged.AnalyticsParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.garnoro.close.api.base.StringBuilderUtils
import com.garnoro.close.ui.chat.ChatActivity
import com.garnoro.close.ui.chat.viewer.ImageViewerActivity
import com.garnoro.close.ui.chat.viewer.PurchasesViewerActivity
import com.garnoro.close.ui.chat.viewer.TicketViewerActivity
import com.garnoro.close.ui.chat.viewer.VideoViewerActivity
import com.garnoro.close.ui.chat.viewer.WebPageViewerActivity
import environment.EnvironmentChecks
import app.events.AnalyticsEvent
import model.Chat
import model.ChatMessage
import model.Show
import model.SurveyQuestion
import java.util.Date
import java.util.TimeZone

/**
 * A helper API for logging [AnalyticsEvent]s and their parameters.
 */
class AnalyticsTracker(context: Context) {

  /**
   * Property initializers run in the primary constructor first, so this body replaces analytics
   * and debug with values taken from the activity rather than its application. Only this
   * constructor also switches Firebase collection off when debug is true.
   */
  constructor(activity: FragmentActivity) : this(
    activity.application
  ) {
    val analyticsConfig =
      FirebaseAnalytics.getInstance(activity)
    analytics = analyticsConfig

    debug = EnvironmentChecks.isAnalyticsExcluded(activity)
    if (debug) {
      analyticsConfig.setAnalyticsCollectionEnabled(false)
    }
  }

  var analytics: FirebaseAnalytics =
    FirebaseAnalytics.getInstance(context)

  /**
   * When true, logEvent returns before anything is sent. With the Context constructor this check
   * is the only thing that suppresses events, because collection is not switched off there.
   */
  var debug: Boolean =
    EnvironmentChecks.isAnalyticsExcluded(context)

  /**
   * Only events whose target is 2 reach Firebase, under the event's firebaseName with
   * params.second. That value must be a Bundle or the cast throws ClassCastException.
   */
  fun logEvent(event: AnalyticsEvent, params: AnalyticsParams) {
    if (debug) return

    if (
      "release".startsWith("staging", ignoreCase = false) &&
      event.kind == 2
    ) {
      var scenarioEventListStageOne =
        StringBuilderUtils.appendDelimited(
          StringBuilder("Event/eventName-"),
          event.eventName,
          '/'
        )

      val scenarioEventList = ArrayList<String>()
      scenarioEventList.addAll(params.first as ArrayList<String>)

      for (prefix in arrayOf("show-", "showDate-", "showTime-")) {
        scenarioEventList.find { it.startsWith(prefix, false) }?.let {
          scenarioEventListStageOne += "$it/"
          scenarioEventList.remove(it)
        }
      }

      val scenarioEventListStageTwo =
        scenarioEventList.joinToString("/")
    }

    if (event.target == 2) {
      analytics.logEvent(event.firebaseName, params.second as Bundle)
    }
  }

  fun logPurchasesOpen(
    show: Show,
    chat: Chat,
    chatMessage: ChatMessage
  ) {
    val event = AnalyticsEvent.PURCHASES_OPEN

    val params =
      AnalyticsParams(18).apply {
        EventParams.addShowParams(this, show)
        EventParams.addChatParams(this, chat)
        // putStringExtra takes the two key names first and the value last, whereas putLongExtra
        // and putIntExtra take the value first. Message type and origin are recorded through their
        // toString forms.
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

        val date = chatMessage.date
        EventParams.addDateParams(
          this,
          "message",
          date,
          with (show) { timeZone }
        )

        val currentTime = Date().time
        // Integer division truncates to whole seconds, e.g. 90,500 ms since the message date gives
        // 90. A message dated after the current time gives a negative value.
        val secondsElapsed = (currentTime - date.time) / 1000
        putLongExtra(
          secondsElapsed,
          "secondsElapsed",
          "seconds_elapsed"
        )
      }
    logEvent(event, params)
  }

  fun logSurveyValueChange(
    show: Show,
    chat: Chat,
    chatMessage: ChatMessage,
    question: SurveyQuestion,
    value: String
  ) {
    val event = AnalyticsEvent.SURVEY_VALUE_CHANGE

    // baseParams supplies the same fields that logPurchasesOpen and logVideoStart build inline,
    // and the question name, question type and chosen value are added on top.
    val params =
      EventParams.baseParams(show, chat, chatMessage).apply {
        putStringExtra(
          "question",
          "question_name",
          question.name
        )
        putStringExtra(
          "questionType",
          "question_type",
          question.type.toString()
        )
        putStringExtra(
          "value",
          "question_value",
          value
        )
      }
    logEvent(event, params)
  }

  fun logScreenSection(
    show: Show,
    chat: Chat,
    section: String
  ) {
    val event = AnalyticsEvent.SCREEN_SECTION_OPEN

    val params =
      AnalyticsParams(18).apply {
        EventParams.addShowParams(this, show)
        EventParams.addChatParams(this, chat)
        putStringExtra(
          "screenSection",
          "screen_section",
          section
        )
      }
    logEvent(event, params)
  }

  fun logVideoStart(
    show: Show,
    chat: Chat,
    chatMessage: ChatMessage
  ) {
    val event = AnalyticsEvent.VIDEO_START

    val params =
      AnalyticsParams(18).apply {
        EventParams.addShowParams(this, show)
        EventParams.addChatParams(this, chat)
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
        EventParams.addDateParams(
          this,
          "message",
          date,
          timeZone
        )
        val currentTime = Date().time
        val secondsElapsed: Long =
          (currentTime - date.time) / 1000
        putLongExtra(
          secondsElapsed,
          "secondsElapsed",
          "seconds_elapsed"
        )
      }
    logEvent(event, params)
  }

  companion object {

    /**
     * Branches are tested in order, so a subclass of a listed activity gets that activity's label.
     */
    @JvmStatic
    fun screenName(activity: FragmentActivity): String =
      when (activity) {
        is ChatActivity -> "ChatSpace"
        is ImageViewerActivity -> "ImageViewer"
        is PurchasesViewerActivity ->
          "PurchasesViewer"
        is TicketViewerActivity -> "PurchasesViewer"
        is VideoViewerActivity -> "VideoViewer"
        is WebPageViewerActivity ->
          "WebPageViewer"
        else -> {
          // Any other activity falls back to its localClassName with a trailing "Activity"
          // removed, e.g. "SettingsActivity" becomes "Settings"; names without that suffix come
          // back unchanged.
          var name = activity.localClassName
          name.removeSuffix("Activity")
        }
      }

  }

}
