package app.state

/** A yes/no choice of the app user, e.g. whether a chat is notified. */
enum class YesNo { YES, NO }
