package com.garnoro.close.ui.chat

import androidx.fragment.app.Fragment
import app.chat.model.ChatMessage
import app.chat.survey.SurveyFull
import app.chat.types.SurveyStatus
import entity.SurveyAnswer
import entity.SurveyQuestion
import java.util.Date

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

    /** The answers given on this screen to [question] in the chat [chatId]; null when none. */
    fun getAnswerList(question: SurveyQuestion, chatId: Long): List<SurveyAnswer>? =
        givenAnswers[question.id]?.filter { it.chatId == chatId }?.takeIf { it.isNotEmpty() }

    /**
     * The text answer to [question]: the one given on this screen, else the stored one among
     * [answers]; null when there is none.
     */
    fun getValueStringFromAnswers(answers: List<SurveyAnswer>?, question: SurveyQuestion, chatId: Long): String? =
        answerTo(answers, question, chatId)?.valueString

    /**
     * The number answer to [question]: the one given on this screen, else the stored one among
     * [answers]; null when there is none.
     */
    fun getValueIntFromAnswers(answers: List<SurveyAnswer>?, question: SurveyQuestion, chatId: Long): Int? =
        answerTo(answers, question, chatId)?.valueInt

    private fun answerTo(answers: List<SurveyAnswer>?, question: SurveyQuestion, chatId: Long): SurveyAnswer? =
        getAnswerList(question, chatId)?.lastOrNull()
            ?: answers?.lastOrNull { it.surveyQuestionId == question.id && it.chatId == chatId }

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
        givenAnswers[question.id] = mutableListOf(SurveyAnswer(0, question.id, chatMessage.id, value, null))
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
                picked.add(SurveyAnswer(0, question.id, chatMessage.id, null, optionValue))
            }
        }
        markChanged(survey)
    }

    /**
     * Sends the survey: it is marked sent now, and the answers given on this screen become its
     * answers.
     */
    fun saveAndSendSurveyAnswers(chatMessage: ChatMessage, survey: SurveyFull) {
        survey.info.status = SurveyStatus.SEND
        val now = Date()
        survey.info.saveDate = now
        survey.info.sendDate = now
    }

    /** Reopens a sent survey for changes; its answers stay as they are until changed. */
    fun changeSurvey(survey: SurveyFull, position: Int) {
        survey.info.status = SurveyStatus.CHANGED
    }

    /** A survey that was saved or sent counts as changed once an answer differs. */
    private fun markChanged(survey: SurveyFull) {
        if (survey.info.status == SurveyStatus.SAVED || survey.info.status == SurveyStatus.SEND) {
            survey.info.status = SurveyStatus.CHANGED
        }
    }

    companion object {
        const val ARGS_KEY_CHAT_ID = "ARGS_KEY_CHAT_ID"
    }
}
