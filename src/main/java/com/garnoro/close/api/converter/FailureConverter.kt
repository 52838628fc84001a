/*
 * Maps a failed chat API call to the failure its callers handle. Unreachable-server and network
 * failures keep their kind, and every other type becomes a call failure whose error code depends
 * on the HTTP status.
 */
package com.garnoro.close.api.converter

import app.error.ChannelErrorCode
import app.failure.ApiFailure as CallFailure
import app.failure.NetworkFailure
import app.failure.ServerUnreachableFailure
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.api.base.ApiFailureType
import com.garnoro.close.api.base.Failure

/** Turns a failed chat API call into the failure its callers handle. */
object FailureConverter {
    fun convertApiFailureToFailure(apiFailure: ApiFailure): Failure = when (apiFailure.failureType) {
        ApiFailureType.SERVER_UNREACHABLE -> ServerUnreachableFailure()
        ApiFailureType.NETWORK -> NetworkFailure()
        else -> CallFailure(
            when (apiFailure.code) {
                // Only 401 and 404 get an error code; any other status leaves it null.
                401L -> ChannelErrorCode.USER_NOT_VALID
                404L -> ChannelErrorCode.ACCESS_CODE_NOT_VALID
                else -> null
            }
        )
    }
}
