/*
 * Shows a TicketViewerFragment at full screen brightness, handing it the chat id, message UUID and
 * selected item from the intent under the same key names. Whenever the window gains focus, it
 * hides the status bar again with the fullscreen flag.
 */
package com.garnoro.close.ui.chat.viewer

import app.chat.media.TicketViewerFragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.garnoro.close.R

import qi.BaseFragmentActivity

class TicketViewerActivity : BaseFragmentActivity() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_viewer)

        //maximize screen brightness
        window.attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL

        if (savedInstanceState == null) {
            // A missing UUID becomes an empty string, so the fragment always receives a non-null
            // value.
            val chatMessageUuid = intent.getStringExtra("ARGS_CHAT_MESSAGE_UUID") ?: ""
            val chatId = intent.getLongExtra("ARGS_CHAT_ID", 0L)
            val selectedItem = intent.getIntExtra("ARGS_SELECTED_ITEM", DEFAULT_POSITION)

            val ticketViewerFragment = TicketViewerFragment()

            val args = Bundle().apply {
                putString("ARGS_CHAT_MESSAGE_UUID", chatMessageUuid)
                putLong("ARGS_CHAT_ID", chatId)
                putInt("ARGS_SELECTED_ITEM", selectedItem)
            }
            ticketViewerFragment.arguments = args

            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragmentContainer, ticketViewerFragment)
            }.commit()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Assigning the flag replaces every other system UI flag with FULLSCREEN alone; repeating
        // it on each focus gain restores it if it was cleared while the window lacked focus.
        if (hasFocus) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }
}
