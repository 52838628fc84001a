package app.list

/** The base of the app's list rows, under the name the tracking list's holders use. */
typealias BaseViewHolder = app.recycler.BaseViewHolder
