// Stand-in for the shrunk dialog builder of Material Components under the name the code calls; the
// published MaterialAlertDialogBuilder does the work.
package app.feature.compose

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Builds Material-styled alert dialogs in [context], which needs a Material theme. */
open class AlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context)
