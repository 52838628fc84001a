package presence

/** The tab of a chat that was open last, stored by its index: the conversation or the info space. */
enum class ChatPresence { CHAT, INFO }
