package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient

/**
 * The chat API's timetable calls, reached through [closerApiClient], which the chat component sets once
 * the facade is made.
 */
class TimetableApiFacade {
    lateinit var closerApiClient: CloserApiClient
}
