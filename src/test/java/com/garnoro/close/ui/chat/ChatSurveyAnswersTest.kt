/*
 * Checks that a sent survey answer shows again when chat 7 is reopened, and that an empty answer
 * is not sent. The first test opens the chat from the chats tab through a local open function,
 * answers and sends, waits until the server holds the answer, then calls open again for a fresh
 * ChatActivity and waits for the answer text in its rows. The second test empties the input,
 * checks that the survey row's Send is disabled and that a click on it stores no answer.
 */
package com.garnoro.close.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.garnoro.close.R
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.openScreens
import nu.veldezo.eventapp.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.ChatServer
import server.EventServer

/** A survey's stored answers, loaded by the first-commit SurveyAnswerLoader when the chat opens again. */
@RunWith(AppProcess::class)
class ChatSurveyAnswersTest {

    /**
     * Collects the framework's matches for the text and returns the first shown one, or null;
     * hidden matches are skipped.
     */
    private fun ViewGroup.shownWithText(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }

    @Test
    fun aSentAnswerShowsWhenTheChatOpensAgain() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addSurvey(7L, "How was the race?", "What should we change next year?")
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                server.load(events("HARBOUR-2027"))
                val main = openChatsTab(server)
                waitFor({ texts(main.window.decorView).toString() }) { "Marathon runners chat" in texts(main.window.decorView) }
                // Each call clicks the first chat row and builds a new ChatActivity from the
                // intent that click started, so the second call gets a screen separate from the
                // first.
                fun open() = main.findViewById<ViewGroup>(R.id.chat_rows).getChildAt(0).performClick().let {
                    Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { openScreens.add(it) }.get()
                }
                val first = open()
                waitFor({ texts(first.findViewById(R.id.chat_rows)).toString() }) { "What should we change next year?" in texts(first.findViewById(R.id.chat_rows)) }
                first.findViewById<EditText>(R.id.input_field).setText("More water at 30 km")
                val send = { first.findViewById<ViewGroup>(R.id.chat_rows).shownWithText("Send") }
                waitFor({ "send enabled" }) { send()?.isEnabled == true }
                send()!!.performClick()
                // The chat is reopened only after the server holds the answer.
                waitFor({ chat.answers.toString() }) { chat.answers.isNotEmpty() }

                val again = open()
                waitFor({ texts(again.findViewById(R.id.chat_rows)).toString() }) { "More water at 30 km" in texts(again.findViewById(R.id.chat_rows)) }
            }
        }
    }

    @Test
    fun anUnansweredSurveyCannotBeSentAndKeepsNoAnswer() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addSurvey(7L, "How was the race?", "What should we change next year?")
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "What should we change next year?")
                chatScreen.findViewById<EditText>(R.id.input_field).setText("")
                val send = chatScreen.findViewById<ViewGroup>(R.id.chat_rows).shownWithText("Send")
                // The button is disabled while the answer is empty.
                org.junit.Assert.assertFalse(send!!.isEnabled)
                // performClick is still called on the disabled button, and the main looper's
                // queued tasks run before the check, so no answer may reach the server either way.
                send.performClick()
                org.robolectric.shadows.ShadowLooper.idleMainLooper()
                org.junit.Assert.assertTrue(chat.answers.isEmpty())
            }
        }
    }
}
