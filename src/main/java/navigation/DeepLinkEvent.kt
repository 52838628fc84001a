package navigation

import android.net.Uri

/**
 * A deep link the app was opened with, handed to the screens that navigate to its target.
 */
data class DeepLinkEvent(val uri: Uri)
