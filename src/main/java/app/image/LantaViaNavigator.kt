package app.image

import android.content.Context
import android.content.DialogInterface
import app.views.DialogContainerBinding

/**
 * The image picker's option sheet (another class than the chat sheet's `app.sheet.LantaViaNavigator`
 * under the same shrunk name): its views in [binding] and the listeners of its three options.
 */
class LantaViaNavigator(val context: Context) {
    @JvmField val binding = DialogContainerBinding(context)
    @JvmField var firstListener: DialogInterface.OnClickListener? = null
    @JvmField var secondListener: DialogInterface.OnClickListener? = null
    @JvmField var thirdListener: DialogInterface.OnClickListener? = null
}
