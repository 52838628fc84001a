/*
 * Binds an inflated view to the newsletter sheet's generated binding, serving as a plain
 * View-to-binding function.
 */
package feature.newsletter

import android.view.View
import nu.veldezo.event_core.databinding.FragmentNewsletterBottomSheetBinding

/** Binding adapter for [FragmentNewsletterBottomSheetBinding] */
class NewsletterBinder : Function1<View, FragmentNewsletterBottomSheetBinding> {
    override fun invoke(p1: View) = FragmentNewsletterBottomSheetBinding.bind(p1)
}
