// Stand-in for AndroidX core's shrunk pre-API-30 insets controller implementation under the name the
// code calls; it only keeps its view.
package app.legacy

import android.view.View

class LegacyViewHelper(val view: View)
