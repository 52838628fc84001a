package app.sportid.databinding

import android.view.View
import android.widget.TextView
import binding.LayoutBinding

/** View binding of the event app's registration screen: the logo text with its terms links. */
class VeldezoRegisterBinding(
    val root: View,
    val logo: TextView,
) : LayoutBinding
