package app.ui.overlay

import app.startup.StartupViewModel

/**
 * Helpers shared by the app's screens and its generated schema checks, and the main screen while
 * it is shown.
 */
object AppUiHelpers {

    /** A screen that holds the app's main view model. */
    interface MainScreen {
        val viewModel: StartupViewModel
    }

    /** The main screen while it exists; null before it is created and after it is destroyed. */
    @JvmStatic
    var mainActivity: MainScreen? = null

    /**
     * Puts the last column of a table under [name] into [columns] and returns an empty set sized
     * for the [foreignKeyCount] foreign keys that follow.
     */
    @JvmStatic
    fun <K, V> newHashSetOf(columns: HashMap<K, V>, name: K, column: V, foreignKeyCount: Int): HashSet<Any?> {
        columns[name] = column
        return HashSet(foreignKeyCount)
    }
}
