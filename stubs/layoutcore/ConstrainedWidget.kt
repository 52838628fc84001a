// Stand-in for the shrunk ConstraintLayout-core ConstraintWidget under the member names the code
// calls; it is the published widget.
package layoutcore

import androidx.constraintlayout.core.widgets.ConstraintWidget

/** A constraint widget seen through the names the measure pass reads. */
open class ConstrainedWidget : ConstraintWidget() {
    /** The horizontal and vertical dimension behaviours. */
    val dimensionBehaviours: Array<DimensionBehaviour>
        get() = mListDimensionBehaviors

    /** The resolved match-constraint defaults, horizontal then vertical (4 is a ratio). */
    val matchConstraintDefaults: IntArray
        get() = mResolvedMatchConstraintDefault
}
