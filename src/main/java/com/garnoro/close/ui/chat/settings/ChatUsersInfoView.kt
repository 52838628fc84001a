/*
 * Inflates the top users layout into a RelativeLayout and checks that six required child views
 * exist, throwing during construction if any is absent. The show, chat and tracker properties are
 * plain holders set from outside, and both callback properties always read back null.
 */
package com.garnoro.close.ui.chat.settings

import B4.ViewBindings
import Ci.ShareChatLinkCallback
import Ci.UserSelectedCallback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.analytics2.AnalyticsTracker

import com.garnoro.close.R

import hb.Chat

import hb.Show

import java.util.HashMap

class ChatUsersInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(context, attrs, 0) {

    var show: Show? = null
    var chat: Chat? = null

    // callbacks are accepted but not kept
    var onUserSelectedCallback: UserSelectedCallback?
        get() = null
        set(value) {}
    var onShareChatLinkCallback: ShareChatLinkCallback?
        get() = null
        set(value) {}

    var tracker: AnalyticsTracker? = null

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so rootView is the
     * inflated layout's own root rather than this view.
     */
    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.view_chat_list_top_users, this, false)
        addView(rootView)
        // After this cast rootView is treated as a RelativeLayout; the cast throws
        // ClassCastException if the layout root is any other type.
        rootView as RelativeLayout

        // fail early when the layout lacks a required view
        val missingId: Int? = when {
            (ViewBindings.findChildViewById(2131362727, rootView) as LinearLayout?) == null -> 2131362727
            (ViewBindings.findChildViewById(2131362728, rootView) as LinearLayout?) == null -> 2131362728
            (ViewBindings.findChildViewById(2131363260, rootView) as RelativeLayout?) == null -> 2131363260
            (ViewBindings.findChildViewById(2131363261, rootView) as ImageButton?) == null -> 2131363261
            (ViewBindings.findChildViewById(2131363262, rootView) as ImageView?) == null -> 2131363262
            (ViewBindings.findChildViewById(2131363263, rootView) as TextView?) == null -> 2131363263
            else -> null
        }
        // The when above checks in order, so only the first missing ID is reported, and
        // getResourceName turns it into a readable resource name for the message.
        if (missingId != null) {
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        HashMap<Any, Any>()
    }
}
