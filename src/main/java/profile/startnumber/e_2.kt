/*
 * Folding step that joins k_2 elements into comma-separated text, used by f_2.toString.
 */
package profile.startnumber

import kotlin.jvm.internal.Lambda

object e_2 : Lambda<Any>(2), (Any?, Any?) -> Any {

    override fun invoke(acc: Any?, k: Any?): Any {
        val accString: String = acc as String
        val element: k_2 = k as k_2
        // An empty accumulator marks the first element, so "" then X then Y gives "X, Y" with no
        // leading separator.
        return if (accString.length == 0) {
            element.toString()
        } else {
            "$accString, $element"
        }
    }
}
