package com.garnoro.close.ui.chat

import androidx.fragment.app.Fragment

/**
 * The screen of one chat. Its arguments name the chat ("ARGS_KEY_CHAT_ID") and how it is shown.
 */
open class ChatController : Fragment()
