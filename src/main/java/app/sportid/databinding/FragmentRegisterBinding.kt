package app.sportid.databinding

import android.view.View
import android.widget.TextView
import binding.LayoutBinding

/** View binding of the SportID registration screen: the logo text with its terms links. */
class FragmentRegisterBinding(
    val root: View,
    val materialLogo: TextView,
) : LayoutBinding
