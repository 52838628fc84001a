package chat

/** The chat-side name of the state of a shop payment request; the same class as [chatstate.ViewState]. */
typealias RequestState = chatstate.ViewState
