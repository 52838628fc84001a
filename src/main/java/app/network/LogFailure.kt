package app.network

import logging.AppLogger

/** Logs the failure of this result, if it failed, and returns it unchanged. */
fun <T> Result<T>.logFailure(): Result<T> = onFailure { AppLogger.exception(it) }
