package com.garvizo.close.channel.sdk

/**
 * Thrown when the SDK cannot start, e.g. because its configuration file is missing or incomplete.
 */
class CloseChannelException(message: String) : RuntimeException(message)
