/*
 * Subclasses ChatController so that its views inflate under the Close day/night theme. It also
 * offers a factory that packs a chat id and optional display settings into the fragment's argument
 * Bundle.
 */
package com.garvizo.close.channel.sdk

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.garnoro.close.R
import com.garnoro.close.ui.chat.ChatController

open class ChannelFragment : ChatController() {

    // Inflates the chat views with the channel theme
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // cloneInContext keeps the inflater's configuration but resolves theme attributes through
        // a ContextThemeWrapper over the host activity.
        return super.onGetLayoutInflater(savedInstanceState)
                .cloneInContext(
                        ContextThemeWrapper(activity, R.style.Theme_Close_DayNight))
    }

    internal companion object {

        private const val TAG = "ChannelFragment"

        /**
         * Creates a ChannelFragment.
         *
         * @param chatId Chat identifier
         * @return ChannelFragment
         */
        fun createInstance(
                chatId: Long?,
                shouldGoToInfoSpace: Boolean?,
                showBackgroundColor: Int?,
                showTextColor: Int?
        ): ChannelFragment {
            return ChannelFragment().apply {
                // Both flags are fixed to false, so every fragment from this factory carries a
                // false header setting and a false back-button setting.
                val hasInfoSpaceHeader = false
                val hasInfoSpaceBackButton = false
                arguments =
                        Bundle().apply {
                            // A null chatId is stored as 0, so readers cannot tell an absent id
                            // from an id of 0.
                            putLong("ARGS_KEY_CHAT_ID", chatId ?: 0L)
                            // Optional values are put only when they are non-null, which leaves
                            // the key absent so readers fall back to their own default.
                            if (shouldGoToInfoSpace != null) {
                                putBoolean("ARGS_KEY_SHOULD_GO_TO_INFO_SPACE", shouldGoToInfoSpace)
                            }
                            if (showBackgroundColor != null) {
                                putInt("ARGS_SHOW_BACKGROUND_COLOR", showBackgroundColor)
                            }
                            if (showTextColor != null) {
                                putInt("ARGS_SHOW_TEXT_COLOR", showTextColor)
                            }
                            putBoolean("ARGS_DISPLAY_CHAT_HEADER", hasInfoSpaceHeader)
                            putBoolean(
                                    "ARGS_DISPLAY_INFO_SPACE_BACK_BUTTON", hasInfoSpaceBackButton)
                        }
            }
        }
    }
}
