/*
 * Hosts a ChatMediaFragment: on first creation it copies the chat id, message UUID, queue item id
 * and sticky flag from the launching intent into the fragment's arguments under the fragment's own
 * keys, then puts the fragment in fragmentContainer.
 */
package com.garnoro.close.ui.chat.viewer

import app.chat.media.ChatMediaFragment

import android.os.Bundle

import com.garnoro.close.R

import qi.BaseActivity

class ImageViewerActivity : BaseActivity(0) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)

        // Skipped on recreation, because the fragment manager restores the fragment that was added
        // earlier.
        if (savedInstanceState == null) {
            val chatMessageUuid = intent.getStringExtra("com.garnoro.close.CHAT_MESSAGE_UUID")
            // Missing numeric extras fall back to 0, and a missing sticky flag falls back to
            // false.
            val queueItemId = intent.getLongExtra("com.garnoro.close.QUEUE_ITEM_ID", 0L)
            val chatId = intent.getLongExtra("com.garnoro.close.CHAT_ID", 0L)
            val isSticky = intent.getBooleanExtra("com.garnoro.close.CHAT_MESSAGE_STICKY", false)

            val mediaFragment = ChatMediaFragment()

            val args = Bundle().apply {
                putLong("ARGS_KEY_CHAT_ID", chatId)
                putString("ARGS_KEY_CHAT_MESSAGE_UUID", chatMessageUuid)
                putLong("ARGS_KEY_QUEUE_ITEM_ID", queueItemId)
                putBoolean("ARGS_KEY_STICKY", isSticky)
            }
            mediaFragment.arguments = args

            // When canCommitFragments is false the fragment is built but never added.
            if (canCommitFragments) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, mediaFragment)
                    .commit()
            }
        }
    }
}
