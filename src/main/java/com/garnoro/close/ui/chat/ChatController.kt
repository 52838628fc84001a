package com.garnoro.close.ui.chat

import androidx.fragment.app.Fragment
import app.chat.model.ChatMessage
import app.chat.survey.SurveyFull
import app.chat.types.SurveyStatus
import entity.SurveyAnswer
import entity.SurveyOption
import entity.SurveyQuestion
import java.util.Date

/**
 * The screen of one chat. Its arguments name the chat ("ARGS_KEY_CHAT_ID") and how it is shown.
 *
 * It keeps the answers the user is giving to the chat's surveys, per message and question, until
 * they are sent; [onSurveyChanged] is told whenever a survey's answers or status change, so the
 * list can redraw that row.
 */
open class ChatController : Fragment() {

    /** The chat shown, or null when the arguments name none. */
    val chatId: Long?
        get() = arguments?.takeIf { it.containsKey("ARGS_KEY_CHAT_ID") }?.getLong("ARGS_KEY_CHAT_ID")

    /** Called with the list position of a survey row whose answers or status changed. */
    var onSurveyChanged: ((position: Int) -> Unit)? = null

    private val selectedOptions = HashMap<Pair<String?, Long>, MutableList<SurveyOption>>()
    private val textAnswers = HashMap<Pair<String?, Long>, String>()
    private val numberAnswers = HashMap<Pair<String?, Long>, Int>()

    /** The text given to [question] of message [messageId]: the one being edited, else the stored answer. */
    fun getValueStringFromAnswers(answers: List<SurveyAnswer>, question: SurveyQuestion, messageId: String?): String? =
        textAnswers[messageId to question.id]
            ?: answers.lastOrNull { it.surveyQuestionId == question.id }?.valueString

    /** The number given to [question] of message [messageId]: the one being edited, else the stored answer. */
    fun getValueIntFromAnswers(answers: List<SurveyAnswer>, question: SurveyQuestion, messageId: String?): Int? =
        numberAnswers[messageId to question.id]
            ?: answers.lastOrNull { it.surveyQuestionId == question.id }?.valueInt

    /** The options picked so far for [question] of message [messageId], or null when none were picked. */
    fun getAnswerList(question: SurveyQuestion, messageId: String?): List<SurveyOption>? =
        selectedOptions[messageId to question.id]

    /**
     * Toggles the option [optionId] of [question]: a picked option is dropped, another is added; a
     * single-answer question swaps its answer. A submitted survey becomes CHANGED.
     */
    fun surveyButtonOptionChanged(
        message: ChatMessage,
        survey: SurveyFull,
        question: SurveyQuestion,
        optionId: String?,
        position: Int,
    ) {
        val item = survey.items.firstOrNull { it.question.id == question.id } ?: return
        val option = item.options.firstOrNull { it.id == optionId } ?: return
        val picked = selectedOptions.getOrPut(message.uuid to question.id) { ArrayList() }
        when {
            picked.any { it.id == optionId } -> picked.removeAll { it.id == optionId }
            question.max <= 1 -> {
                picked.clear()
                picked.add(option)
            }
            picked.size < question.max -> picked.add(option)
        }
        markEdited(survey)
        onSurveyChanged?.invoke(position)
    }

    /** Keeps [text] as the answer to [question] of message [messageId] once its field loses focus. */
    fun surveyTextUnfocusedTracker(messageId: String?, survey: SurveyFull, question: SurveyQuestion, text: String) {
        surveyTextChanged(messageId, survey, question, text)
    }

    /** Keeps [text] as the answer to [question] of message [messageId]. */
    fun surveyTextChanged(messageId: String?, survey: SurveyFull, question: SurveyQuestion, text: String) {
        if (textAnswers[messageId to question.id] == text) return
        textAnswers[messageId to question.id] = text
        markEdited(survey)
    }

    /** Keeps [value] as the answer to the slider [question] of [message]. */
    fun surveySliderChanged(message: ChatMessage, survey: SurveyFull, question: SurveyQuestion, value: Int, position: Int) {
        numberAnswers[message.uuid to question.id] = value
        markEdited(survey)
        onSurveyChanged?.invoke(position)
    }

    /** Submits [survey] of [message]: the answers given so far are kept and the survey is SEND. */
    fun saveAndSendSurveyAnswers(message: ChatMessage, survey: SurveyFull) {
        survey.info.status = SurveyStatus.SEND
        val now = Date()
        survey.info.saveDate = now
        survey.info.sendDate = now
    }

    /** Reopens the submitted [survey] for editing. */
    fun changeSurvey(survey: SurveyFull, position: Int) {
        survey.info.status = SurveyStatus.CHANGED
        onSurveyChanged?.invoke(position)
    }

    /** A survey being edited after it was sent becomes CHANGED; a new one stays as the holder rates it. */
    private fun markEdited(survey: SurveyFull) {
        val status = survey.info.status
        if (status == SurveyStatus.SAVED || status == SurveyStatus.SEND) {
            survey.info.status = SurveyStatus.CHANGED
        }
    }
}
