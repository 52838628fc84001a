/*
 * Inflates the avatar and timestamp row directly into this RelativeLayout, looks up its three
 * child views and wraps them in a RoleSelectionBinding that callers read through the public
 * binding field. setTimestampLeftMargin later adjusts the timestamp view through that binding.
 */
package com.garnoro.close.ui.chat.view

import B4.ViewBindings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import com.garnoro.close.R

import db.RoleSelectionBinding

import de.hdodenhof.circleimageview.CircleImageView

class ChatAvatarAndTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

    @JvmField
    val binding: RoleSelectionBinding

    /**
     * Reads the current params, changes only leftMargin and assigns them back, because assigning
     * layoutParams makes the view lay out again; the cast assumes the params are RelativeLayout
     * params.
     */
    fun setTimestampLeftMargin(leftMargin: Int) {
        val layoutParams = (binding.textChatTimestamp as TextView).layoutParams as LayoutParams
        layoutParams.leftMargin = leftMargin
        (binding.textChatTimestamp as TextView).layoutParams = layoutParams
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_chat_row_avatar_and_time, this)
        val avatarView = ViewBindings.findChildViewById(2131362157, this) as CircleImageView?
        val firstTextView =
            if (avatarView != null) ViewBindings.findChildViewById(2131362158, this) as TextView? else null
        // Each lookup runs only when the one before it succeeded, so the when below reports the
        // first view that is missing.
        val secondTextView =
            if (firstTextView != null) ViewBindings.findChildViewById(2131362178, this) as TextView? else null
        // fail early when the layout lacks a required view
        if (avatarView == null || firstTextView == null || secondTextView == null) {
            val missingId = when {
                avatarView == null -> 2131362157
                firstTextView == null -> 2131362158
                else -> 2131362178
            }
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Reached only when all three views were found, so the binding always receives non-null
        // views.
        binding = RoleSelectionBinding(this, avatarView, firstTextView, secondTextView, 4)
    }
}
