package app.viewlookup

import android.view.View

/** The child view lookup the chat's product row calls: the view with [id] under [rootView], null when none. */
object ViewLookup {
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = views.ViewLookup.findChild<T>(id, rootView)
}
