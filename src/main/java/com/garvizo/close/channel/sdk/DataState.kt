package com.garvizo.close.channel.sdk

/**
 * The state of an SDK request as reported to the app.
 */
sealed class DataState {
    /** The request failed with [exception]. */
    data class Error(val exception: Exception) : DataState()
}
