// Stand-in for Compose foundation's shrunk DefaultScrollableState under the name the code calls:
// each scroll delta goes to [consume], which returns the part it used. Compose does the work.
package L

import androidx.compose.foundation.gestures.ScrollableState

class j_2(consume: (Any?) -> Any?) : ScrollableState by ScrollableState({ consume(it) as Float })
