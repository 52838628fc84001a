package store

import android.content.Context

/**
 * The state a chat screen hands to the shared handler before its layout is inflated: the screen's
 * [context] (null once detached) and which screen installed it ([kind]; 3 is the chat media screen).
 */
class ExtraStoreState(val context: Context?, val kind: Int)
