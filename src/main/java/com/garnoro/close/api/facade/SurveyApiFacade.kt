package com.garnoro.close.api.facade

import app.failure.ChannelFailure
import auth.ApiTokenHolder
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.converter.SurveyAnswerConverter
import com.garnoro.close.api.converter.SurveyConverter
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

    /** The survey that the message [uuid] carries, with its questions and options. */
    fun getSurvey(uuid: String, onSuccess: (relation.SurveyFull) -> Unit, onFailure: (ChannelFailure) -> Unit) {
        callChatServer(
            { SurveyConverter.convertDtoToModelWithExistingProperties(closerApiClient.closerApi.getSurvey(ApiTokenHolder.token, uuid), uuid) },
            onSuccess,
            onFailure,
        )
    }
}
