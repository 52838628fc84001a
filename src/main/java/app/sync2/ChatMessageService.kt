package app.sync2

import Id.survey.ChatMessageDao

/** The chat database's messages, as the chat screens read them through [chatMessageDao]. */
class ChatMessageService(val chatMessageDao: ChatMessageDao)
