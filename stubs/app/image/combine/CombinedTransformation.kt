// Stand-in for the shrunk name under which the code calls Glide's combined bitmap transformation
// (com.bumptech.glide.load.MultiTransformation, from the registry): the given ones in order.
package app.image.combine

import android.graphics.Bitmap
import com.bumptech.glide.load.MultiTransformation

typealias CombinedTransformation = MultiTransformation<Bitmap>
