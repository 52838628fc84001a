package app.config

/**
 * Build-time facts about the app that network code needs, such as the name used in its request
 * headers.
 */
class AppConfig(val appName: String)
