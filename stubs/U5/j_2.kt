// Stand-in for Hilt's shrunk application-context module: it carries the context the application
// hands to its singleton component.
package U5

import android.content.Context

class j_2(@JvmField val application: Context)
