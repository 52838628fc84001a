package com.garnoro.close.ui.chat.view

import android.view.View
import db.RoleSelectionBinding

/** The time label of an avatar-and-time row: the binding's extra view. */
val RoleSelectionBinding.textChatTimestamp: View
    get() = extraView
