package dao

/**
 * The shortcuts DAO as the shortcut repository is handed it.
 */
typealias ShortcutDao = ShortcutsDao
