package chat

/**
 * The chat-side name of a show; the same row as [entity.Show].
 */
typealias Show = entity.Show
