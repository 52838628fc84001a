package controllers

import config.ConfigBridge
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * Ties the main activity to the settings the app module hands to the shared code, for the
 * controllers the activity creates.
 */
class InsertAdapter(
    val activity: MainActivity,
    val configBridge: ConfigBridge,
)
