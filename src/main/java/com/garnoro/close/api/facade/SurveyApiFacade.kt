package com.garnoro.close.api.facade

import app.failure.ChannelFailure
import auth.ApiTokenHolder
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.converter.SurveyAnswerConverter
import entity.SurveyAnswer

/**
 * The chat API's surveys, reached through [closerApiClient], which the chat component sets once
 * the facade is made. The calls run in the background; the callbacks run on the main thread.
 */
class SurveyApiFacade {
    lateinit var closerApiClient: CloserApiClient

    /** Sends [answers]; reports the answers the server holds for the app user's chats. */
    fun sendSurveyAnswers(answers: List<SurveyAnswer>, onSuccess: (List<SurveyAnswer>) -> Unit, onFailure: (ChannelFailure) -> Unit) {
        callChatServer(
            {
                SurveyAnswerConverter.convertDtoToModel(
                    closerApiClient.closerApi.sendSurveyAnswers(ApiTokenHolder.token, SurveyAnswerConverter.convertModelToDto(answers))
                )
            },
            onSuccess,
            onFailure,
        )
    }
}
