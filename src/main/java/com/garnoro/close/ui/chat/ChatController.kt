package com.garnoro.close.ui.chat

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garnoro.close.R
import com.garnoro.close.ui.chat.viewer.ImageViewerActivity
import entity.HeaderData
import links.UrlLauncher
import app.chat.model.ChatMessage
import app.chat.survey.SurveyFull
import app.chat.types.SurveyStatus
import entity.SurveyAnswer
import entity.SurveyQuestion
import java.util.Date
import kotlinx.coroutines.launch

/**
 * The screen of one chat. Its arguments name the chat ("ARGS_KEY_CHAT_ID") and how it is shown.
 *
 * The survey rows of the chat report their answers here: the answers given on this screen are
 * kept by question until the survey is sent, and read back when a row is bound again.
 */
open class ChatController : Fragment() {

    /** The chat shown, from the arguments; null when they name none. */
    val chatId: Long?
        get() = arguments?.let { if (it.containsKey(ARGS_KEY_CHAT_ID)) it.getLong(ARGS_KEY_CHAT_ID) else null }

    /** The answers given on this screen, by question id. */
    private val givenAnswers = HashMap<Long, MutableList<SurveyAnswer>>()

    /**
     * The answers given on this screen to [question] of the message [messageId] (question ids are
     * those of the message's own survey); null when none.
     */
    fun getAnswerList(question: SurveyQuestion, messageId: String): List<SurveyAnswer>? =
        givenAnswers[question.id]?.takeIf { it.isNotEmpty() }

    /**
     * The text answer to [question]: the one given on this screen, else the stored one among
     * [answers]; null when there is none.
     */
    fun getValueStringFromAnswers(answers: List<SurveyAnswer>?, question: SurveyQuestion, messageId: String): String? =
        answerTo(answers, question, messageId)?.valueString

    /**
     * The number answer to [question]: the one given on this screen, else the stored one among
     * [answers]; null when there is none.
     */
    fun getValueIntFromAnswers(answers: List<SurveyAnswer>?, question: SurveyQuestion, messageId: String): Int? =
        answerTo(answers, question, messageId)?.valueInt

    private fun answerTo(answers: List<SurveyAnswer>?, question: SurveyQuestion, messageId: String): SurveyAnswer? =
        getAnswerList(question, messageId)?.lastOrNull()
            ?: answers?.lastOrNull { it.surveyQuestionId == question.id }

    /** Keeps the text typed into [question]'s field once the field loses focus. */
    fun surveyTextUnfocusedTracker(chatId: Long, survey: SurveyFull, question: SurveyQuestion, text: String) {
        surveyTextChanged(chatId, survey, question, text)
    }

    /** Keeps [text] as the answer to [question] while it is typed. */
    fun surveyTextChanged(chatId: Long, survey: SurveyFull, question: SurveyQuestion, text: String) {
        givenAnswers[question.id] = mutableListOf(SurveyAnswer(0, question.id, chatId, null, text))
        markChanged(survey)
    }

    /** Keeps [value] as the answer to the slider [question] once the slider is let go. */
    fun surveySliderChanged(chatMessage: ChatMessage, survey: SurveyFull, question: SurveyQuestion, value: Int, position: Int) {
        givenAnswers[question.id] = mutableListOf(SurveyAnswer(0, question.id, chatMessage.chatId, value, null))
        markChanged(survey)
    }

    /**
     * A tap on the option with [optionValue] of [question]: a picked option is unpicked; otherwise
     * it is picked, replacing the other pick of a single-choice question, and added while a
     * multi-choice question has fewer than its maximum.
     */
    fun surveyButtonOptionChanged(
        chatMessage: ChatMessage,
        survey: SurveyFull,
        question: SurveyQuestion,
        optionValue: String?,
        position: Int
    ) {
        val picked = givenAnswers.getOrPut(question.id) { mutableListOf() }
        val existing = picked.firstOrNull { it.valueString == optionValue }
        if (existing != null) {
            picked.remove(existing)
        } else {
            if (question.max <= 1) picked.clear()
            if (picked.size < maxOf(question.max, 1)) {
                picked.add(SurveyAnswer(0, question.id, chatMessage.chatId, null, optionValue))
            }
        }
        markChanged(survey)
    }

    /**
     * Marks the survey sent now and sends the answers given on this screen to its questions to the
     * chat API. They stay kept here and show when its rows are bound again.
     */
    fun saveAndSendSurveyAnswers(chatMessage: ChatMessage, survey: SurveyFull) {
        survey.info.status = SurveyStatus.SEND
        val now = Date()
        survey.info.saveDate = now
        survey.info.sendDate = now
        val answers = survey.items.flatMap { givenAnswers[it.question.id].orEmpty() }
        // The answers are stored in the chat database and the queue sends them.
        val graph = com.garvizo.close.channel.sdk.CloseChannelController.graph
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            graph.queueServiceProvider.get().addSurveyAnswers(chatMessage.chatId, chatMessage.uuid, graph.surveyDaoProvider.get(), answers)
        }
        keep(survey)
    }

    /** Reopens a sent survey for changes; its answers stay as they are until changed. */
    fun changeSurvey(survey: SurveyFull, position: Int) {
        survey.info.status = SurveyStatus.CHANGED
        keep(survey)
    }

    /**
     * Drops the changes made to a sent survey: the answers given on this screen to its questions
     * are forgotten, so the sent ones show again, and it counts as sent.
     */
    fun recoverSurvey(survey: SurveyFull) {
        survey.items.forEach { givenAnswers.remove(it.question.id) }
        survey.info.status = SurveyStatus.SEND
        keep(survey)
    }

    /** Opens the picture of the message that [header] queued, full screen. */
    fun goToImageViewer(header: HeaderData) {
        val intent = Intent(requireContext(), ImageViewerActivity::class.java)
            .putExtra("com.garnoro.close.CHAT_MESSAGE_UUID", header.chatMessageUuid)
            .putExtra("com.garnoro.close.QUEUE_ITEM_ID", header.id)
            .putExtra("com.garnoro.close.CHAT_ID", header.chatId ?: chatId ?: 0L)
        startActivity(intent)
    }

    /** The show the chat belongs to, once loaded; its time zone dates the rows. */
    var show: model.Show? = null

    /** Opens the picture of [message], full screen. */
    fun goToImageViewer(message: ChatMessage) {
        val intent = Intent(requireContext(), ImageViewerActivity::class.java)
            .putExtra("com.garnoro.close.CHAT_MESSAGE_UUID", message.uuid)
            .putExtra("com.garnoro.close.CHAT_ID", message.chatId)
        startActivity(intent)
    }

    /** Plays the video of [message] full screen, in the chat's video viewer. */
    fun goToVideoViewer(message: ChatMessage) {
        val url = message.url ?: return
        val intent = Intent(requireContext(), com.garnoro.close.ui.chat.viewer.VideoViewerActivity::class.java)
            .putExtra("com.garnoro.close.VIDEO_URL", url)
            .putExtra("com.garnoro.close.CHAT_ID", message.chatId)
        startActivity(intent)
    }

    /** Opens [url] in the app the device has for it; a missing address is ignored. */
    fun openUrl(url: String?) = UrlLauncher.openUrl(this, url)

    /** Opens the address that [message] links to: in the chat's web page viewer when the message asks for the app. */
    fun openUrl(message: ChatMessage) {
        if (!message.openUrlInApp) return openUrl(message.url)
        startActivity(Intent(requireContext(), com.garnoro.close.ui.chat.viewer.WebPageViewerActivity::class.java)
            .putExtra("com.garnoro.close.WEB_PAGE_URL", message.url))
    }

    /**
     * A survey that was saved or sent counts as changed once an answer differs; a new one counts
     * as filled once every question has an answer. The status is kept.
     */
    private fun markChanged(survey: SurveyFull) {
        if (survey.info.status == SurveyStatus.SAVED || survey.info.status == SurveyStatus.SEND) {
            survey.info.status = SurveyStatus.CHANGED
        } else if (survey.info.status == SurveyStatus.NEW || survey.info.status == SurveyStatus.FILLED) {
            val filled = survey.items.all { !givenAnswers[it.question.id].isNullOrEmpty() }
            survey.info.status = if (filled) SurveyStatus.FILLED else SurveyStatus.NEW
        }
        keep(survey)
    }

    /** Keeps [survey]'s status and dates in the chat database, where its row reads them when it is shown again. */
    private fun keep(survey: SurveyFull) {
        val stored = relation.SurveyFull().also {
            it.survey = survey.info
            it.questions = survey.items
        }
        val surveys = com.garvizo.close.channel.sdk.CloseChannelController.graph
            .let { app.sync2.HeaderBinding(it.surveyDaoProvider.get(), it.surveyApiFacadeProvider.get()) }
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) { surveys.save(stored) }
    }

    /** Runs the chat's message sync again every [SYNC_INTERVAL_MS] while the view shows. */
    private val syncHandler = Handler(Looper.getMainLooper())

    /** The screen: the chats joined when the arguments name no chat, else the chat's messages. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.close_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val id = chatId?.takeIf { it != 0L }
        if (id == null) {
            view.findViewById<View>(R.id.chat_composer).visibility = View.GONE
            ChatScreens.loadChannels(this, view)
        } else {
            val sync = ChatScreens.MessageSync(this, view, id)
            view.findViewById<View>(R.id.chat_send).setOnClickListener { sync.send() }
            sync.run()
            syncHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (this@ChatController.view == null) return
                    sync.run()
                    syncHandler.postDelayed(this, SYNC_INTERVAL_MS)
                }
            }, SYNC_INTERVAL_MS)
        }
    }

    override fun onDestroyView() {
        syncHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        const val ARGS_KEY_CHAT_ID = "ARGS_KEY_CHAT_ID"

        /** How often an open chat asks the server for new messages. */
        const val SYNC_INTERVAL_MS = 5000L
    }
}
