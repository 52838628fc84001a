package com.garnoro.close.model.transfer

import app.model.Chat
import app.model.Show

/** The app user's home space as the chat API sends it: the chats joined and their shows. */
data class HomeSpace(
    val chats: List<Chat>,
    val shows: List<Show>,
)
