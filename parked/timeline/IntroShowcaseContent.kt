/*
 * Renders one showcase button for a scope, a composer and change bits. It works out its own change
 * bits and may stop after a single L() call. Otherwise it wraps the scope's field a and a haze
 * style in a modifier chain and passes it, with content, to ShowcaseButtons.ShowcaseButton.
 */
package timeline

import showcase.ShowcaseButtons
import theme.ThemeColors

class IntroShowcaseContent(val hazeState: Xa.h_2, val content: () -> Unit):
    Function3<v4.b_2, A0.m_2?, Int, Unit> {

    override fun invoke(boxWithConstraints: v4.b_2,
                        composer: A0.m_2?, changed: Int) {

        var flags = changed
        // When bits 0x6 are both clear, no state was given for the scope, so it is compared here.
        // Bit 0x8 picks f or h, and the answer adds 0x4 (changed) or 0x2 (same).
        if ((changed and 0x6) == 0) {
            val impl = composer as A0.r_2
            val scopeChanged = if ((changed and 0x8) == 0) impl.f(boxWithConstraints) else impl.h(boxWithConstraints)
            flags = flags or (if (scopeChanged) 0x4 else 0x2)
        }

        // A masked value of 0x12 needs bits 0x10 and 0x2 set and 0x1 clear. For example, changed =
        // 0x10 with an unchanged scope gives exactly 0x12.
        if ((flags and 0x13) == 0x12 && (composer as A0.r_2).x()) {
            (composer as A0.r_2).L()
        } else {
            val modifier = N0.j_2.a

            val primaryColor = T0.S_2.b(ThemeColors.getPrimaryColor())
            val defaultColor = T0.v_2.d
            val hazeStyle = w4.s_2(1.0f, primaryColor, defaultColor)
            val showcaseLambda = TimelineComposableSingletons.showcaseLambda
            val showcaseState = boxWithConstraints.a
            ShowcaseButtons.ShowcaseButton(
                dev.chrisbanes.haze.a_2.a(
                    androidx.compose.ui.layout.M_2.i(modifier, w4.d_2(showcaseState, hazeStyle)),
                    hazeState,
                    null,
                    6,
                ),
                content,
                composer,
                0,
            )
        }
    }
}
