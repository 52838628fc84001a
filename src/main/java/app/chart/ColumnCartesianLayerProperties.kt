/*
 * Keeps a single-entry KProperty array describing columnCartesianLayerWrapper on this class, with
 * the signature "<v#0>".
 */
package app.chart

import kotlin.jvm.internal.o
import kotlin.jvm.internal.z_2
import kotlin.reflect.KProperty

public abstract class ColumnCartesianLayerProperties {

    companion object {

        @JvmField
        val properties = arrayOf<KProperty<*>>(

            z_2.a.d(o(
                ColumnCartesianLayerProperties::class.java,
                "columnCartesianLayerWrapper", "<v#0>"))
        )
    }
}
