package app.util2

/** The base of the app's list rows, under the name the tracking list adapter uses. */
typealias BaseViewHolder = app.recycler.BaseViewHolder
