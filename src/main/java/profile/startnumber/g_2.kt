/*
 * Wraps a three-argument function as a k_2 element and keeps it in c.
 */
package profile.startnumber

import app.ui.lambdas.K_2
import kotlin.jvm.internal.Lambda

class g_2(block: Function3<*, *, *, *>) : K_2(), k_2 {
    /**
     * This cast throws if block is not a Lambda.
     */
    val c: Lambda<*> = block as Lambda<*>
}
