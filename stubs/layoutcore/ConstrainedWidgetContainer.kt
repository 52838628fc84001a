// Stand-in for the shrunk ConstraintLayout-core ConstraintWidgetContainer under the member names the
// code calls; it is the published container.
package layoutcore

import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer

/** A constraint widget container seen through the names the measure pass reads. */
open class ConstrainedWidgetContainer : ConstraintWidgetContainer() {
    /** The container's dependency graph, as far as the measure pass marks it. */
    val dependencyGraph = GraphState()

    inner class GraphState {
        /**
         * True once the graph was marked invalid here; setting it to true makes the next layout
         * rebuild the graph.
         */
        var invalidated = false
            set(value) {
                field = value
                if (value) {
                    invalidateGraph()
                }
            }
    }
}
