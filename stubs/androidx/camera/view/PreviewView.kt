// Stand-in for CameraX's PreviewView (not served here): shows which camera streams to it.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Camera
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The camera streaming to this view, or null. */
    var camera: Camera? = null
    val surfaceProvider = Preview.SurfaceProvider { camera = it }
}
