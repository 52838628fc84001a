// Stand-in for the shrunk ConstraintLayout-core BasicMeasure.Measurer under the name the code calls:
// it measures one widget for the solver.
package measure

import androidx.constraintlayout.core.widgets.analyzer.b_2
import layoutcore.ConstrainedWidget

interface WidgetMeasurer {
    /** Measures [widget] for the request in [spec] and writes the results back into [spec]. */
    fun measure(widget: ConstrainedWidget, spec: b_2)
}
