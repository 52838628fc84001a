package Ta

import Va.b_2
import n.r_2

/**
 * Holds the application's singleton component: the supplier builds it on the first b(), and every
 * later call returns that same component.
 */
class f_2(private val supplier: r_2) : b_2 {

    private val lock = Any()

    @Volatile
    private var component: Any? = null

    override fun b(): Any {
        component?.let { return it }
        synchronized(lock) {
            if (component == null) {
                component = supplier.get()
            }
            return component!!
        }
    }
}
