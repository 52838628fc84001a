// Stand-in for the shrunk internal of an image loader (an entry of the weakly held part of its
// memory cache) under the name the code calls.
package memorycache

import imaging.LoadedImage
import java.lang.ref.WeakReference

/** An image held weakly, with the extras it was cached with. */
class WeakEntry(@JvmField val imageRef: WeakReference<LoadedImage>, @JvmField val extras: Map<String, Any>)
