// Stand-in for the shrunk Compose Foundation border modifier under the name the code calls.
package nc

import border.Borders

object a_2 {
    /** [modifier] followed by a border [width] dp wide, painted with [brush] along [shape]. */
    @JvmStatic
    fun o(modifier: N0.m_2, width: Float, brush: T0.q_2, shape: T0.X_2): N0.m_2 =
        Borders.border(modifier, width, brush, shape)
}
