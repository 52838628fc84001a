package holders

/** The list row drawn with Compose, under the name the events overview's adapter uses. */
internal typealias ComposeViewHolder = app.holders.ComposeViewHolder
