package timeline

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import nu.veldezo.event_core.R

/**
 * The contents of the home's section headers, which UpdatesHeaderComposables and
 * PartnersHeaderComposables keep as composable lambdas: [secondaryButton], the updates header's
 * button, shows the header icon (IconComposables); [introTarget], the other sections' action,
 * shows "See all".
 */
class ComposeContentLambda private constructor(private val content: @Composable () -> Unit) :
    Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)

    companion object {
        @JvmField
        val secondaryButton = ComposeContentLambda { IconComposables.iconLambda.invoke(currentComposer, 0) }

        @JvmField
        val introTarget = ComposeContentLambda { BasicText(stringResource(R.string.timeline_see_all)) }
    }
}
