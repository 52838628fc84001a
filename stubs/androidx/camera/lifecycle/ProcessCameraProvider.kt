// Stand-in for CameraX's ProcessCameraProvider (not served here): binds use cases to a stand-in camera.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

class ProcessCameraProvider private constructor() {
    private val bound = ArrayList<UseCase>()

    /** Binds [useCases] to the camera that [selector] picks; earlier bindings of them end. */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        val camera = Camera(selector)
        useCases.forEach {
            it.boundCamera = camera
            bound.add(it)
            (it as? Preview)?.surface?.onSurfaceRequested(camera)
        }
        return camera
    }

    fun unbindAll() {
        bound.forEach { it.boundCamera = null }
        bound.clear()
    }

    /** The provider once it is ready (at once here). */
    class Future(private val provider: ProcessCameraProvider) {
        fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        fun get() = provider
    }

    companion object {
        private val instance = ProcessCameraProvider()
        fun getInstance(context: Context) = Future(instance)
    }
}
