// Stand-in for the shrunk global context of the dependency-injection container (where the started
// container is published) under the name the code calls. Publishing a container starts it as the
// global context of the published Koin, in place of one published before.
package a

import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

object a_2 {
    /** The started container, or null before start. */
    @Volatile
    var b: Zh.a_2? = null
        set(value) {
            field = value
            GlobalContext.stopKoin()
            if (value != null) GlobalContext.startKoin(KoinApplication.init().modules(value.module()))
        }
}
