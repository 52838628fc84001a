// Stand-in for the shrunk ConstraintLayout-core BasicMeasure.Measure under the name and field names
// the code calls: the request a measurer gets for one widget and the answer it writes back.
package androidx.constraintlayout.core.widgets.analyzer

import androidx.constraintlayout.core.widgets.ConstraintWidget

/**
 * [a] and [b] are the horizontal and vertical dimension behaviours and [c] and [d] the current width
 * and height; [j] is the measure strategy. The measurer sets [e] and [f] (measured width and height),
 * [g] (baseline), [h] (whether there is a baseline) and [i] (whether the solver must run again).
 */
class b_2 {
    @JvmField var a: ConstraintWidget.DimensionBehaviour? = null
    @JvmField var b: ConstraintWidget.DimensionBehaviour? = null
    @JvmField var c = 0
    @JvmField var d = 0
    @JvmField var e = 0
    @JvmField var f = 0
    @JvmField var g = 0
    @JvmField var h = false
    @JvmField var i = false
    @JvmField var j = 0
}
