package storage

/** The app's key-value store: its default preferences. */
typealias AppDataStore = android.content.SharedPreferences
