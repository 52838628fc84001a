/*
 * Renders the weather alerts as a list of cards. invoke registers one item per alert with the list
 * scope. Each item calls alertCard, which remembers a click lambda in the composer and builds a
 * rounded card. The card's content, alertText, is a padded column holding the alert's text.
 */
package weather

import app.dispatch.Composer
import app.dispatch.ComposerImpl
import card.Cards
import composablelambda.ComposableLambdas
import layout.Arrangements
import layout.ColumnLayout
import runtime.ComposerCompanion
import runtime.NodeUpdater
import shape.RoundedShapes
import ui.Alignments
import ui.ModifierCompanion
import widgets.WidgetFunctions

/**
 * Content of the weather alert list: one clickable card per alert, in list order, showing the
 * alert's text. Clicking a card passes its alert to [onMoreDetailsClicked].
 */
class WeatherAlertListContent(
    private val weatherAlerts: List<*>,
    private val onMoreDetailsClicked: (Any?) -> Unit,
) : (Any?) -> Unit {
    /**
     * The scope must be a WidgetFunctions.ListScope; any other value fails the cast.
     */
    override fun invoke(scope: Any?) {
        (scope as WidgetFunctions.ListScope).items(weatherAlerts.size) { index, composer, _ ->
            alertCard(weatherAlerts[index], composer)
        }
    }

    private fun alertCard(alert: Any?, composer: Composer) {
        val composerImpl = composer as ComposerImpl
        // The click action is rebuilt only for another alert or another handler.
        composerImpl.startReplaceGroup(-1224400529)
        // The non-short-circuit or evaluates both checks on every pass.
        val invalid = composerImpl.changedInstance(alert) or composerImpl.changedInstance(onMoreDetailsClicked)
        var remembered = composerImpl.rememberedValue()
        // EMPTY marks a slot with nothing remembered yet, as on the first composition.
        if (invalid || remembered == ComposerCompanion.EMPTY) {
            remembered = { onMoreDetailsClicked(alert) }
            composerImpl.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as () -> Unit
        // Closes the group opened by startReplaceGroup; the two calls must stay paired around the
        // remembered value.
        composerImpl.end(false)
        val cardModifier =
            androidx.compose.foundation.a_2.e(
                androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE, 1.0f),
                onClick
            )
        // The card's content goes through rememberComposableLambda, which keeps it across
        // recompositions of this card.
        Cards.card(
            cardModifier,
            RoundedShapes.rounded(14),
            0L,
            null,
            ComposableLambdas.rememberComposableLambda(
                -1046390185,
                { contentComposer, _ -> alertText(alert, contentComposer) },
                composerImpl
            ),
            composerImpl,
            0,
            60
        )
    }

    /**
     * The text is alert.toString(), so a null alert shows "null".
     */
    private fun alertText(alert: Any?, composer: Composer) {
        val composerImpl = composer as ComposerImpl
        // Children stack from the top and align to the start edge.
        val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
        val padding = androidx.compose.foundation.layout.a_2.f(ModifierCompanion.INSTANCE, 16f)
        NodeUpdater.layout(composerImpl, measurePolicy, padding) { inner, _ ->
            androidx.compose.material.g0_2.b(
                alert.toString(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (inner as ComposerImpl).let {
                    (it.consume(androidx.compose.material.i0_2.b) as androidx.compose.material.h0_2).a
                },
                inner, 0, 0, 65534
            )
        }
    }
}
