// Stand-in for Hilt's shrunk provider of the activity-retained lifecycle under the name the code
// calls: each get() builds the published Hilt runtime's retained lifecycle.
package fb

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.Provider

class c_2 : Provider<Any> {
    override fun get(): Any = RetainedLifecycleImpl()
}
