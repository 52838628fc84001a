// Stand-in for the shrunk name of Glide's chained transformation
// (com.bumptech.glide.load.MultiTransformation, from the registry), over bitmaps.
package W3

typealias e_2 = com.bumptech.glide.load.MultiTransformation<android.graphics.Bitmap>
