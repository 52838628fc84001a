package com.garnoro.close.ui.chat

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.garvizo.close.channel.sdk.ChannelFragment

/**
 * Shows one chat full screen. The intent carries the chat id, whether to open its info space and
 * the show's colours; the chat itself is a [ChannelFragment] built from them.
 */
class ChatActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) {
            return
        }
        val extras = intent.extras
        val fragment = ChannelFragment.createInstance(
            extras?.getLong(EXTRA_CHAT_ID),
            if (extras?.containsKey(EXTRA_INFO_SPACE) == true) extras.getBoolean(EXTRA_INFO_SPACE) else null,
            if (extras?.containsKey(EXTRA_BACKGROUND_COLOR) == true) extras.getInt(EXTRA_BACKGROUND_COLOR) else null,
            if (extras?.containsKey(EXTRA_FOREGROUND_COLOR) == true) extras.getInt(EXTRA_FOREGROUND_COLOR) else null,
        )
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }

    private companion object {
        const val EXTRA_CHAT_ID = "com.garnoro.close.CHAT_ID"
        const val EXTRA_INFO_SPACE = "info_space"
        const val EXTRA_BACKGROUND_COLOR = "com.garnoro.close.SHOW_BACKGROUND_COLOR"
        const val EXTRA_FOREGROUND_COLOR = "com.garnoro.close.SHOW_FOREGROUND_COLOR"
    }
}
