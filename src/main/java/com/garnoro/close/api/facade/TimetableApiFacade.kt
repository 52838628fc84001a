package com.garnoro.close.api.facade

import app.failure.ChannelFailure
import auth.ApiTokenHolder
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.converter.TimetableConverter
import model.MessageMetadata

/**
 * The chat API's timetable calls, reached through [closerApiClient], which the chat component sets once
 * the facade is made.
 */
class TimetableApiFacade {
    lateinit var closerApiClient: CloserApiClient

    /**
     * The timetable that the message [uuid] shows, with its time slots. The call runs in the
     * background; the callbacks run on the main thread.
     */
    fun getTimetable(uuid: String, onSuccess: (MessageMetadata) -> Unit, onFailure: (ChannelFailure) -> Unit) {
        callChatServer(
            { TimetableConverter.convertDtoToModel(closerApiClient.closerApi.getTimetable(ApiTokenHolder.token, uuid)) },
            onSuccess,
            onFailure,
        )
    }
}
