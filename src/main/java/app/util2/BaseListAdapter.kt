package app.util2

/** The app's list adapter over items of type T, under the name the tracking list uses. */
typealias BaseListAdapter<T, VH> = app.recycler.BaseListAdapter<T, VH>
