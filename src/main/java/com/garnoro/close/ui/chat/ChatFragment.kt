package com.garnoro.close.ui.chat

/** The chat screen (the fragment of a chat) under the name its dialogs cast their owner to. */
typealias ChatFragment = ChatController
