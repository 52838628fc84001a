package app.ui

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import app.widget.LoadingDialog

/** Builds the loading notice shown over a screen's content. */
object LoadingDialogFactory {
    fun create(parent: ViewGroup, icon: Drawable, color: Int, title: String, message: String) =
        LoadingDialog(parent, icon, color, title, message)
}
