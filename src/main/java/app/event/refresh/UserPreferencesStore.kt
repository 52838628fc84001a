package app.event.refresh

/** The user's settings, kept on the server and cached on the device. */
typealias UserPreferencesStore = SettingsRepository
