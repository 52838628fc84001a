package adapter

/** The name this package gives the kind of message list; the same as [app.chat.adapter.MessageAdapterType]. */
typealias MessageAdapterType = app.chat.adapter.MessageAdapterType
