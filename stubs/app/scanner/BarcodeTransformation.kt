// Stand-in for a barcode scanner's Coil transformation under the name the code calls: it hands the
// decoded bitmap to the scanner and passes it on unchanged.
package app.scanner

import android.graphics.Bitmap
import app.image.transform.Transformation
import coil3.size.Size

class BarcodeTransformation(private val scan: (Bitmap) -> Unit) : Transformation() {
    override val cacheKey: String = "BarcodeTransformation"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        scan(input)
        return input
    }
}
