package com.garnoro.close.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.garnoro.close.R
import java.io.File
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openScreens
import nu.veldezo.eventapp.waitFor
import org.json.JSONArray
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.ChatServer
import server.EventServer

/** The texts that the shown text views in [view] show. */
internal fun texts(view: View?): List<String> = when (view) {
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
    else -> emptyList()
}

/** The event list of the tests, with the first event's Close code set to [closeCode]. */
internal fun events(closeCode: String): File {
    val events = JSONArray(File("src/test/resources/server/events.json").readText())
    events.getJSONObject(0).put("close_code", closeCode)
    return File.createTempFile("events", ".json").apply {
        writeText(events.toString())
        deleteOnExit()
    }
}

/** Opens the chats tab of the app started against [events]. */
internal fun openChatsTab(events: EventServer): MainActivity {
    val main = launchMain(events).get()
    val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
    // The chats tab joins the channel of the current event, so it opens once the event is there.
    waitFor { event.state.EventState.currentEvent.value != null }
    host.navController.navigate(nu.veldezo.event_core.R.id.main_navigation_chats_entry)
    return main
}

/** Starts the app on an event whose Close code is HARBOUR-2027 and opens chat 7 from the chats tab. */
internal fun openChat(chat: ChatServer, server: EventServer, firstMessage: String): ChatActivity {
    server.load(events("HARBOUR-2027"))
    val main = openChatsTab(server)
    waitFor({ texts(main.window.decorView).toString() + chat.received }) { "Marathon runners chat" in texts(main.window.decorView) }
    main.findViewById<ViewGroup>(R.id.chat_rows).getChildAt(0).performClick()
    val chatScreen = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { openScreens.add(it) }.get()
    waitFor({ texts(chatScreen.findViewById(R.id.chat_rows)).toString() }) { texts(chatScreen.findViewById(R.id.chat_rows)).any { firstMessage in it } }
    return chatScreen
}
