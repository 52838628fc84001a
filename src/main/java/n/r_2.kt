package n

import android.app.Application
import di.SingletonComponentImpl

/**
 * Supplies a component for its owner b; a selects which. Kind 5 builds the application's
 * singleton component.
 */
class r_2(@JvmField val a: Int, @JvmField val b: Any) {

    fun get(): Any = when (a) {
        5 -> SingletonComponentImpl(b as Application)
        else -> throw IllegalArgumentException("No component of kind $a")
    }
}
