package com.garnoro.close.api.facade

import app.error.ChannelErrorCode
import app.failure.ApiFailure
import app.failure.ChannelFailure
import app.failure.NetworkFailure
import app.failure.ServerUnreachableFailure
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/*
 * How the facades make a chat server call and report a failed one: a server that could not be
 * reached, a refusal (401: the user is not valid, 404: the access code is not valid) or any other
 * failed answer.
 */

/**
 * Runs [call] in the background; hands its result to [onSuccess], or its failure to [onFailure], on
 * the main thread.
 */
internal fun <T> callChatServer(call: suspend () -> T, onSuccess: (T) -> Unit, onFailure: (ChannelFailure) -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
        try {
            val result = call()
            withContext(Dispatchers.Main) { onSuccess(result) }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { onFailure(channelFailureOf(e)) }
        }
    }
}

/** The channel failure that [error], thrown by a chat server call, stands for. */
internal fun channelFailureOf(error: Throwable): ChannelFailure = when (error) {
    is UnknownHostException, is ConnectException, is SocketTimeoutException -> ServerUnreachableFailure()
    is HttpException -> ApiFailure(
        when (error.code()) {
            401 -> ChannelErrorCode.USER_NOT_VALID
            404 -> ChannelErrorCode.ACCESS_CODE_NOT_VALID
            else -> null
        }
    )
    else -> NetworkFailure()
}
