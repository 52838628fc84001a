/*
 * Acts as a three-argument composable body taking a scope, a composer and a changed-flags integer,
 * with variant picking what it emits. Variant 0 emits one box node per URL string in items, each
 * holding an image loaded from that URL. Other variants emit one M.p_2.e entry per WeatherInfo in
 * items, plus one filler call when the count is odd. Both variants skip all emission when the
 * flags show no change and the composer's x() returns true.
 */
package app.race.ui

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.weather.WeatherInfo

class FlowRowContent(val items: List<*>, val variant: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as n0.N_2
                val composer = p2 as A0.m_2
                // For example, changed = 18 keeps its bits because (18 and 6) = 2, and 18 and 0x13
                // = 18, so the body is skipped when x() is also true; changed = 0 becomes 2 or 4
                // depending on f(scope), never 18, so the body runs.
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if (((if ((changed and 6) == 0) changed or (if ((composer as A0.r_2).f(scope)) 4 else 2) else changed) and 0x13) == 18 &&
                    (composer as A0.r_2).x()
                ) {
                    (composer as A0.r_2).L()
                } else {
                    // The unchecked cast means variant 0 needs every element of items to be a
                    // String, or iteration fails with a ClassCastException.
                    for (url in items as List<String>) {
                        val modifierCompanion = N0.j_2.a
                        val boxModifier = androidx.compose.foundation.layout.c_2.d(B7.d_2.e(scope.a(1.0f), 0.95f), 40)
                        val measurePolicy = n0.m_2.e(N0.a_2.a, false)
                        val composerImpl = composer as A0.r_2
                        val compositeKeyHash = composerImpl.P
                        val localMap = composerImpl.m()
                        val materializedModifier = N0.n_2.d(composer, boxModifier)
                        val nodeFactory = androidx.compose.ui.node.j_2.b
                        // Each iteration calls U() here and p(true) at its end; between them, O
                        // decides whether l(nodeFactory) or d0() is called.
                        composerImpl.U()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.d0()
                        }
                        A0.d_2.R(composer, measurePolicy, androidx.compose.ui.node.j_2.g)
                        A0.d_2.R(composer, localMap, androidx.compose.ui.node.j_2.f)
                        val setCompositeKeyHash = androidx.compose.ui.node.j_2.j
                        // The key hash is set only when O is true or the composer's G() differs
                        // from the hash read at the start of the iteration.
                        if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                            androidx.camera.camera2.internal.u_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                        }
                        A0.d_2.R(composer, materializedModifier, androidx.compose.ui.node.j_2.d)
                        // The image gets its own modifier, separate from boxModifier, which was
                        // applied to the enclosing node above.
                        val imageModifier = androidx.compose.foundation.layout.b_2.a.a(C8.b_2.c(modifierCompanion, s0.e_2.a(5)), N0.a_2.e)
                        // Image request for the URL, loaded with a 100 ms transition
                        val requestBuilder = q3.h_2(composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context)
                        requestBuilder.c = url
                        requestBuilder.g = u3.a_2(100)
                        val request = requestBuilder.a()
                        val contentScale: androidx.compose.ui.layout.L_2 = androidx.compose.ui.layout.i_2.b
                        g3.o.b(request, imageModifier, O4.h_2.o(composer, 2131231082), contentScale, composer)
                        // Matches the U() call at the top of this iteration.
                        composerImpl.p(true)
                    }
                }
                return Unit
            }
            else -> {
                val scope = p1 as n0.N_2
                val composer = p2 as A0.m_2
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as A0.r_2).f(scope)) 4 else 2) else changed) and 0x13) == 18 &&
                    (composer as A0.r_2).x()
                ) {
                    (composer as A0.r_2).L()
                } else {
                    val composerImpl = composer as A0.r_2
                    // This Q call is paired with p(false) after the loop, so the group spans every
                    // WeatherInfo entry.
                    composerImpl.Q(-1690500951)
                    val list = items
                    // Variants other than 0 need every element of items to be a WeatherInfo.
                    for (info in list as List<WeatherInfo>) {
                        // Each entry gets the item's title and value, plus a resource resolved
                        // from its resourceId through s8.b_2.B.
                        M.p_2.e(scope.a(1.0f), info.title, s8.b_2.B(composerImpl, info.resourceId), info.value, composerImpl, 0)
                    }
                    composerImpl.p(false)
                    // Fill the last row when the item count is odd
                    if (list.size % 2 != 0) {
                        // For example, 5 items give 5 % 2 = 1, so one extra call is made with the
                        // same scope.a(1.0f) modifier the entries use.
                        n0.q_2.b(composerImpl, scope.a(1.0f))
                    }
                }
                return Unit
            }
        }
    }
}
