/*
 * Shows a WebPageViewerFragment for the URL taken from the intent, adding it only on first
 * creation and only when canCommitFragments allows; back navigation sets a fade and slide down
 * transition.
 */
package com.garnoro.close.ui.chat.viewer

import app.chat.media.WebPageViewerFragment

import android.os.Bundle

import com.garnoro.close.R

import qi.BaseActivity

class WebPageViewerActivity : BaseActivity(1) {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_page_viewer)

        if (savedInstanceState == null) {
            // A missing URL becomes an empty string, so the fragment always gets a non-null
            // argument.
            val url = intent.getStringExtra("com.garnoro.close.WEB_PAGE_URL") ?: ""

            val webPageViewerFragment = WebPageViewerFragment()

            val args = Bundle().apply {
                putString("ARGS_KEY_URL", url)
            }
            webPageViewerFragment.arguments = args

            if (canCommitFragments) {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentContainer, webPageViewerFragment)
                        .commit()
            }
        }
    }

    /**
     * The transition is set before super runs the default back handling.
     */
    public override fun onBackPressed() {
        overridePendingTransition(R.anim.fade_out, R.anim.slide_out_down)
        super.onBackPressed()
    }
}
