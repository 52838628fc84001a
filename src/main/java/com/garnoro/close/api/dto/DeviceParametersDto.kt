package com.garnoro.close.api.dto

/**
 * The app user's device as the chat server receives it: the device description and the app
 * version.
 */
data class DeviceParametersDto(
    val deviceInfo: String?,
    val appVersion: String?,
)
