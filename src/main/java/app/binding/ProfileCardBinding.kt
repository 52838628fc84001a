package app.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The binding of a row that binds no child views, only its [root]; [layoutKind] tells which
 * layout it was inflated from.
 */
class ProfileCardBinding(
    val layoutKind: Int,
    override val root: View,
) : ViewBinding
