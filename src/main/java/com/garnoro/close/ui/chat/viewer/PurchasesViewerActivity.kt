/*
 * Shows a MediaPagerFragment for a chat message at full screen brightness, passing the chat id,
 * message UUID and start position from the intent as fragment arguments. Back navigation sets a
 * fade and slide down transition before the default handling runs.
 */
package com.garnoro.close.ui.chat.viewer

import app.chat.media.MediaPagerFragment

import android.os.Bundle
import android.view.WindowManager

import com.garnoro.close.R

import qi.BaseActivity

class PurchasesViewerActivity : BaseActivity(1) {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchases_viewer)

        //maximize screen brightness
        window.attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL

        if (savedInstanceState == null) {
            val chatMessageUuid = intent.getStringExtra("com.garnoro.close.CHAT_MESSAGE_UUID")
            val chatId = intent.getLongExtra("com.garnoro.close.CHAT_ID", 0L)
            // The start position defaults to 0, so the pager opens at its first item when no
            // position extra was sent.
            val startPosition = intent.getIntExtra("com.garnoro.close.PURCHASED_ITEM_TICKET_POSITION", 0)

            val mediaPagerFragment = MediaPagerFragment()

            val args = Bundle().apply {
                putLong("ARGS_KEY_CHAT_ID", chatId)
                putString("ARGS_KEY_MESSAGE_UUID", chatMessageUuid)
                putInt("ARGS_KEY_START_POSITION", startPosition)
            }
            mediaPagerFragment.arguments = args

            // The fragment is committed only when canCommitFragments is true; otherwise it is
            // built and dropped.
            if (canCommitFragments) {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentContainer, mediaPagerFragment)
                        .commit()
            }
        }
    }

    public override fun onBackPressed() {
        overridePendingTransition(R.anim.fade_out, R.anim.slide_out_down)
        super.onBackPressed()
    }
}
