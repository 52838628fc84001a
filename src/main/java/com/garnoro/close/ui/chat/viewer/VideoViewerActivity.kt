/*
 * Shows a VideoViewerFragment, passing it the video URL and chat id from the launching intent, and
 * adds it only on first creation and only when canCommitFragments allows.
 */
package com.garnoro.close.ui.chat.viewer

import app.chat.media.VideoViewerFragment

import android.os.Bundle

import com.garnoro.close.R

import qi.BaseActivity

class VideoViewerActivity : BaseActivity(0) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_viewer)

        if (savedInstanceState == null) {
            val videoUrl = intent.getStringExtra("com.garnoro.close.VIDEO_URL")
            // The chat id falls back to -1 rather than 0 here, and a missing URL is passed on as
            // null.
            val chatId = intent.getLongExtra("com.garnoro.close.CHAT_ID", -1L)

            val args = Bundle().apply {
                putString("ARGS_KEY_URL", videoUrl)
                putLong("ARGS_KEY_CHAT_ID", chatId)
            }

            val videoViewerFragment = VideoViewerFragment().apply {
                arguments = args
            }

            if (canCommitFragments) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, videoViewerFragment)
                    .commit()
            }
        }
    }
}
