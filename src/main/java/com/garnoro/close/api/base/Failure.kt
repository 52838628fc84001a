package com.garnoro.close.api.base

/** A failed chat API call as the chat's callers hear of it. */
typealias Failure = app.failure.ChannelFailure
