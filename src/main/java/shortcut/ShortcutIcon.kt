package shortcut

import androidx.annotation.DrawableRes

/** The icons a shortcut row can show, with the image each one draws. */
enum class ShortcutIcon(@DrawableRes val imageRes: Int) {
    /** A shortcut that opens a web page. */
    LINK(android.R.drawable.ic_menu_view),
}
