// Stand-in for the social SDK's shrunk crash shield: code it guards runs only while the guarded
// object or class has not crashed; a crash marks it, and it is skipped from then on.
package app.crash

import android.util.Log
import java.util.Collections
import java.util.IdentityHashMap

object CrashGuard {
    private val crashed: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(IdentityHashMap()))

    /** True once [guarded] has crashed. */
    @JvmStatic
    fun isObjectCrashing(guarded: Any): Boolean = guarded in crashed

    /** Marks [guarded] as crashed and logs [throwable]. */
    @JvmStatic
    fun handleThrowable(throwable: Throwable, guarded: Any) {
        crashed.add(guarded)
        Log.w("CrashGuard", "Disabled ${guarded.javaClass.name} after a crash", throwable)
    }
}
