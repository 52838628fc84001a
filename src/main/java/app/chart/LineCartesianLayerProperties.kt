/*
 * Keeps a single-entry KProperty array describing lineCartesianLayerWrapper on this class, with
 * the signature "<v#0>".
 */
package app.chart

import kotlin.jvm.internal.o
import kotlin.jvm.internal.z_2
import kotlin.reflect.KProperty

public abstract class LineCartesianLayerProperties {

    companion object {

        @JvmField
        val properties = arrayOf<KProperty<*>>(

            z_2.a.d(o(
                LineCartesianLayerProperties::class.java,
                "lineCartesianLayerWrapper", "<v#0>")),
        )
    }
}
