package app.template

import app.dispatch.ChangedFlags
import app.dispatch.Composer
import app.dispatch.ComposerImpl
import app.event.ui.BarGraphData
import app.functions.DrawBlock
import app.functions.Function1
import java.util.ArrayList

/** Composable bar graph: the bars layer, then the overlay layer on top of it. */
object TemplateService {

    /**
     * Draws [barsBlock] over [data] and then [overlayBlock] over [labels]. The group is skipped
     * when none of the inputs changed since the last pass; [onClick] is kept in the restart scope
     * for the clicks the graph hands on.
     */
    @JvmStatic
    fun render(
        barsBlock: DrawBlock,
        labels: ArrayList<*>,
        data: BarGraphData,
        overlayBlock: DrawBlock,
        onClick: Function1,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1316531407)
        val anyChanged = composerImpl.changedInstance(barsBlock) or composerImpl.changed(labels) or
            composerImpl.changed(data) or composerImpl.changedInstance(overlayBlock) or
            composerImpl.changedInstance(onClick)
        if (!anyChanged && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            barsBlock.invoke(data)
            overlayBlock.invoke(labels)
        }
        composerImpl.endRestartGroup()?.block = { c, _ ->
            render(barsBlock, labels, data, overlayBlock, onClick, c, ChangedFlags.update(changed or 1))
        }
    }
}
