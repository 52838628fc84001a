package shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import nu.veldezo.event_core.data.model.ListShortcut

/** The shortcuts of the list: those of the cached list, empty while the event has none cached. */
val ShortcutListViewModel.items: LiveData<List<ListShortcut>>
    get() = shortcuts.map { it?.items.orEmpty() }
