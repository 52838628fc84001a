/*
 * Emits the selfie toolbar inside a flow row. Up to three optional HazeIconButtons come first,
 * each behind its own flag and Q/p(false) pair. Then comes a box holding an always-present fourth
 * button and, when showFourth is set, a bordered dot filled with the theme's primary colour.
 */
package timeline

import components.HazeComponents
import theme.ThemeColors

/**
 * hideLeading works the opposite way to showSecond and showThird. Also, fourthIcon comes before
 * showFourth in the constructor.
 */
class SelfieFlowRowContent(
    val hideLeading: Boolean,
    val modifier: Xa.h_2,
    val leadingIcon: () -> Unit,
    val showSecond: Boolean,
    val secondIcon: () -> Unit,
    val showThird: Boolean,
    val thirdIcon: () -> Unit,
    val fourthIcon: () -> Unit,
    val showFourth: Boolean,
): Function3<n0.N_2, A0.m_2?, Int, Unit> {

    /**
     * The parameter named modifier is cast and used as the composer. The field this.modifier is
     * the haze state given to every button.
     */
    override fun invoke(flowRowScope: n0.N_2,
                        modifier: A0.m_2?,
                        grouping: Int) {

        // Masked with 0x11, a value of 0x10 means bit 0x10 is set and bit 0x1 is clear; only then
        // can x() lead to L() with no output.
        if ((grouping and 0x11) == 0x10 && (modifier as A0.r_2).x()) {
            (modifier as A0.r_2).L()
        } else {
            val composer = modifier as A0.r_2
            composer.Q(1870057124)
            val hazeState = this.modifier
            if (!this.hideLeading) {
                HazeComponents.HazeIconButton(hazeState, 2131231587, this.leadingIcon, composer, 6)
            }
            composer.p(false)
            composer.Q(1870066118)
            if (this.showSecond) {
                HazeComponents.HazeIconButton(hazeState, 2131231455, this.secondIcon, composer, 6)
            }
            composer.p(false)
            composer.Q(1870075176)
            if (this.showThird) {
                HazeComponents.HazeIconButton(hazeState, 2131231485, this.thirdIcon, composer, 6)
            }
            composer.p(false)

            val modifier2 = N0.j_2.a
            val boxPolicy = n0.m_2.e(N0.a_2.a, false)
            val keyHash = composer.P
            val locals = composer.m()
            val materialized = N0.n_2.d(composer, modifier2)
            val nodeFactory = androidx.compose.ui.node.j_2.b
            composer.U()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            A0.d_2.R(composer, boxPolicy, androidx.compose.ui.node.j_2.g)
            A0.d_2.R(composer, locals, androidx.compose.ui.node.j_2.f)
            val setKeyHash = androidx.compose.ui.node.j_2.j
            if (composer.O || composer.G() != keyHash) {
                androidx.camera.camera2.internal.u_2.u(keyHash, composer, keyHash, setKeyHash)
            }
            A0.d_2.R(composer, materialized, androidx.compose.ui.node.j_2.d)
            val boxScope = androidx.compose.foundation.layout.b_2.a

            HazeComponents.HazeIconButton(hazeState, 2131231440, this.fourthIcon, composer, 6)

            composer.Q(1780708851)
            if (this.showFourth) {
                // The dot is placed with boxScope.a at N0.a_2.c and given 10. It gets a border of
                // 2 in T0.v_2.d around circleShape and is painted with the primary colour.
                val aligned = boxScope.a(modifier2, N0.a_2.c)
                val circleShape = s0.e_2.a
                val dotModifier = androidx.compose.foundation.layout.c_2.h(C8.b_2.c(aligned, circleShape), 10)
                val borderColor = T0.v_2.d
                n0.m_2.a(
                    androidx.compose.foundation.a_2.b(
                        HazeComponents.border(dotModifier, 2, T0.Z_2(borderColor), circleShape),
                        T0.S_2.b(ThemeColors.getPrimaryColor()),
                        T0.S_2.a,
                    ),
                    composer,
                    0,
                )
            }
            // p(false) ends the showFourth group, and p(true) follows the box opened above.
            composer.p(false)
            composer.p(true)
        }
    }
}
