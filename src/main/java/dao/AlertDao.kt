package dao

/**
 * The list shortcuts cache as the shortcut repository is handed it.
 */
typealias AlertDao = ListShortcutsCacheDao
