// Stand-in for an analytics SDK's view observer under the name the code calls: one per tracked
// activity, it looks at the activity's view tree after every layout pass and remembers the clickable
// views it has seen.
package app.observer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class LayoutObserver(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    /** The tracked activity, not kept alive by the observer. */
    @JvmField
    val activityRef: WeakReference<Activity> = WeakReference(activity)

    /** True while the observer is registered on the activity's view tree. */
    @JvmField
    val isTracking: AtomicBoolean = AtomicBoolean(false)

    /** Identity hash codes of the clickable views seen so far. */
    private val processedViews = HashSet<Int>()

    override fun onGlobalLayout() {
        process()
    }

    /** Walks the activity's current view tree and records its clickable views. */
    fun process() {
        val root = activityRef.get()?.window?.decorView ?: return
        val pending = ArrayDeque<View>()
        pending.add(root)
        while (pending.isNotEmpty()) {
            val view = pending.removeFirst()
            if (view.isClickable) processedViews.add(System.identityHashCode(view))
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) pending.add(view.getChildAt(index))
            }
        }
    }

    companion object {
        /** The observers of the tracked activities, keyed by the activity's hashCode(). */
        @JvmField
        val observers: HashMap<Int, LayoutObserver> = HashMap()
    }
}
