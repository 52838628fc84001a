// Stand-in for the Hilt runtime's manager of a fragment's component (FragmentComponentManager), under the name the code calls.
package hilt.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import app.di2.ActivityComponent
import app.di2.FeatureFlagsComponent
import app.di2.ProviderComponent
import app.di2.ScreenComponent

/**
 * Builds the component of a [fragment] from the component of the activity that hosts it: the
 * screen component over the application's component and a feature-flags component built over it.
 */
class ComponentManager(private val fragment: Fragment) {

    @Volatile
    private var component: Any? = null

    private val lock = Any()

    /** The fragment's component, built on first call; the fragment must be attached. */
    fun getComponent(): Any {
        component?.let { return it }
        synchronized(lock) {
            return component ?: createComponent().also { component = it }
        }
    }

    /** The fragment's component, as Hilt's component managers name it; the same as [getComponent]. */
    fun generatedComponent(): Any = getComponent()

    private fun createComponent(): Any {
        val host = checkNotNull(fragment.host) { "Hilt Fragments must be attached before creating the component." }
        check(host is Va.b_2) { "Hilt Fragments must be attached to a Hilt Activity. Found: ${host.javaClass}" }
        val appComponent = (host.b() as ActivityComponent).appComponent
        return ScreenComponent(appComponent, FeatureFlagsComponent(appComponent, ProviderComponent(appComponent)))
    }

    companion object {
        /** The activity that [context] wraps, unwrapping context wrappers; null if there is none. */
        @JvmStatic
        fun getBaseActivity(context: Context): Activity? {
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }
    }
}
