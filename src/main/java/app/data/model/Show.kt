package app.data.model

/** The chat's show under the name the chat's action bar observer uses. */
typealias Show = entity.Show
