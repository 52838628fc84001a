package repository

import androidx.lifecycle.ViewModel
import app.weatherkit.DeviceApi
import config.ConfigBridge

/**
 * Holds the device API and the app configuration for the live screens.
 */
class LiveViewModel(
    val deviceApi: DeviceApi,
    val configBridge: ConfigBridge,
) : ViewModel()
