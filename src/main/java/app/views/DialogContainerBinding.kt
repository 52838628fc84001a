/*
 * Builds an option sheet's views in code: a vertical box holding a header with title and message,
 * a placeholder, three option rows with their texts, a divider and an extra row, then a divider
 * and a cancel row with its text. Each view is added to its parent as its field initializes, so
 * field order is screen order.
 */
package app.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The views of an option sheet: a header (title, message), up to four options with their texts,
 * and a cancel row. [button1] to [button5] are the tappable rows: the four options, then cancel.
 */
class DialogContainerBinding(context: Context) : ViewBinding {
    private val box = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Adds the view to the root box unless another parent is given, and hides it unless shown is
     * set, so rows and dividers start hidden.
     */
    private fun <T : View> add(view: T, parent: LinearLayout = box, shown: Boolean = false) =
        view.also { it.visibility = if (shown) View.VISIBLE else View.GONE; parent.addView(it) }
    private fun row() = add(LinearLayout(box.context))

    @JvmField val header = add(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL })
    @JvmField val title = add(TextView(context), header)
    @JvmField val message = add(TextView(context), header)
    @JvmField val placeholder = add(View(context), shown = true)
    /**
     * The row starts hidden even though its text is shown, so the option appears only once the row
     * is made visible.
     */
    @JvmField val firstOption = row()
    @JvmField val firstOptionText = add(TextView(context), firstOption, true)
    @JvmField val secondOption = row()
    @JvmField val secondOptionText = add(TextView(context), secondOption, true)
    @JvmField val thirdOption = row()
    @JvmField val thirdOptionText = add(TextView(context), thirdOption, true)
    @JvmField val extraDivider = add(View(context))
    @JvmField val extraOption = row()
    @JvmField val cancelDivider = add(View(context))
    @JvmField val cancelContainer = row()
    @JvmField val cancelText = add(TextView(context), cancelContainer)

    @JvmField val button1: View = firstOption
    @JvmField val button2: View = secondOption
    @JvmField val button3: View = thirdOption
    @JvmField val button4: View = extraOption
    @JvmField val button5: View = cancelContainer

    override val root: View get() = box
}
