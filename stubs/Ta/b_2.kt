// Stand-in for Hilt's shrunk component managers of an activity under the name the code calls. Made
// for an activity, it builds the activity component on the first b() and keeps in d the manager of
// the activity-retained component; that manager (c the owner of the view-model store, d the
// activity) keeps the retained component in a view model of the owner, so it outlives
// configuration changes.
package Ta

import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponent
import app.di2.RetainedComponent

class b_2 private constructor(
    @JvmField val c: g.j_2,
    @JvmField val d: Any,
    private val retained: Boolean,
) : Va.b_2 {

    constructor(activity: g.j_2) : this(activity, b_2(activity, activity, true), false)

    private val lock = Any()

    @Volatile
    private var component: Any? = null

    override fun b(): Any {
        component?.let { return it }
        synchronized(lock) {
            val built = component ?: build()
            component = built
            return built
        }
    }

    private fun build(): Any {
        if (retained) {
            val provider = ViewModelProvider(c.viewModelStore, Sa.d_2(1, d), c.defaultViewModelCreationExtras)
            return provider.get(d_2::class.java).b
        }
        val retainedComponent = (d as b_2).b() as RetainedComponent
        return ActivityComponent(retainedComponent.appComponent, retainedComponent)
    }
}
