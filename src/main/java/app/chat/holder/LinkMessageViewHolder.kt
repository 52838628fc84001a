package app.chat.holder

import holder.ChatMessageHolder

/** The name this package gives the holder of a chat's link and button cards. */
typealias LinkMessageViewHolder = ChatMessageHolder

/** What handles the clicks of a link card: the holder's chat screen. */
val ChatMessageHolder.clickHandler: Any get() = adapterType
