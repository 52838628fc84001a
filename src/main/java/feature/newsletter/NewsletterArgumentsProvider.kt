/*
 * Type 0 returns the fragment's argument bundle and throws IllegalStateException when it is null;
 * any other type returns the fragment itself.
 */
package feature.newsletter

import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment

class NewsletterArgumentsProvider(
    val fragment: NewsletterBottomSheetFragment,
    val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
