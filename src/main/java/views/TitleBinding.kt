package views

import android.view.View

/** View binding of a title row: [root] is the row's view. */
class TitleBinding(@JvmField val root: View)
