// Stand-in for the shrunk names under which the code calls the app's generated Glide request
// manager and its requests (Glide's RequestManager and RequestBuilder, from the registry): the
// signature, animation and transformation options keep Glide's own behaviour.
package imagerequests

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Transformation

typealias AppRequestManager = RequestManager

/** The request with [key] as its signature, so a changed key loads the image again. */
fun <T> RequestBuilder<T>.V(key: Key): RequestBuilder<T> = signature(key)

/** The request without a cross-fade: a thumbnail shows at once. */
fun <T> RequestBuilder<T>.Y(): RequestBuilder<T> = dontAnimate()

/** The request with [transformation]; when not [isRequired] it applies only where it can. */
fun <T> RequestBuilder<T>.B(transformation: Transformation<Bitmap>, isRequired: Boolean): RequestBuilder<T> =
    if (isRequired) transform(transformation) else optionalTransform(transformation)

/** The request with [transformation], required. */
fun <T> RequestBuilder<T>.T(transformation: Transformation<Bitmap>): RequestBuilder<T> = transform(transformation)
