// Stand-in for AndroidX core's shrunk API-30 insets controller implementation under the name the
// code calls; it only keeps its view.
package app.window

import android.view.View

class WindowInsetsHelper(var view: View)
