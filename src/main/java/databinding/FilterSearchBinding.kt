package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of a search or input field with a search icon, shown while the field is empty, and
 * a clear icon, shown while it holds text.
 */
open class FilterSearchBinding(
    @JvmField val container: LinearLayout,
    @JvmField val iconImageView: ImageView,
    @JvmField val clearIconImageView: ImageView,
) : ViewBinding {
    override val root: View get() = container
}
