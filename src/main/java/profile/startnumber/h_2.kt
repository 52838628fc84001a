/*
 * Predicate on k_2 that is true for every element except g_2 instances.
 */
package profile.startnumber

import kotlin.jvm.internal.Lambda

object h_2 : Lambda<Boolean>(1), (k_2) -> Boolean {

    override fun invoke(k: k_2): Boolean {
        return k !is g_2
    }
}
