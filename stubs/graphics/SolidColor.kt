// Stand-in for the shrunk Compose graphics SolidColor brush under the name the code calls.
package graphics

/** A brush painting the single packed color [value]. */
data class SolidColor(val value: Long)
