/*
 * Builds a participant status card as a callable that takes a composer and a changed mask. An
 * outer column holds a padded row, then a call to nc.a_2.a, then B7.d_2.c with isRaceActive. From
 * left to right, the row holds a centered box with the progress call and an inner avatar box, then
 * a call to n0.q_2.b, then a column with a title row above the footer text. Every node is emitted
 * by the same sequence: build a policy, read P and m(), call U(), branch to nodeFactory or d0(),
 * then write the policy, locals, key hash and modifier in that order. The nine properties from
 * raceState onward pass unchanged into ParticipantStatusDetails.
 */
package app.tracking

import metadata.version.ChartLineStyle
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/**
 * All nineteen properties are read-only, so showing any changed value needs a new instance.
 */
class ParticipantStatusContent(
    val isRaceActive: Boolean,
    val elevation: Float,
    val durationMillis: Long,
    val iconRes: Int,
    val color: Long,
    val warningText: String?,
    val label: String,
    val footerText: String,
    val title: String,
    val subtitle: String,
    val raceState: RaceState?,
    val participant: Participant?,
    val timeline: ChartLineStyle?,
    val elapsedTime: Long,
    val isFinished: Boolean,
    val timerText: String?,
    val isLive: Boolean,
    val participantName: String?,
    val participantCode: String?,
) : (A0.m_2, Int) -> Unit {
    override fun invoke(composer: A0.m_2, changed: Int) {
        // When the low two bits of changed equal 2 and x() returns true, only L() runs and no node
        // below is emitted; every other case builds the whole tree.
        if ((changed and 3) == 2 && (composer as A0.r_2).x()) {
            composer.L()
        } else {
            // Every modifier below is derived from this base value rather than from an earlier
            // derived one, so a padding or size given to one node never carries over to another.
            val modifier = N0.j_2.a
            val verticalArrangement = n0.h_2.b
            val startAlignment = N0.a_2.l
            // The text column reuses verticalArrangement and startAlignment with flag 6 instead of
            // 0.
            val columnPolicy = n0.s_2.a(verticalArrangement, startAlignment, composer, 0)
            val composerImpl = composer as A0.r_2
            // P and m() are captured before U(), and each later node repeats this
            // capture-then-open order.
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = N0.n_2.d(composer, modifier)
            val nodeFactory = androidx.compose.ui.node.j_2.b
            composerImpl.U()
            // Either way, the four writes that follow run for the node; only the choice between
            // passing nodeFactory to l() and calling d0() depends on O.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.j_2.g
            A0.d_2.R(composer, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.j_2.f
            A0.d_2.R(composer, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.j_2.j
            // The key hash is written only when O is set or G() differs from the value captured
            // before U(), so an unchanged hash is not rewritten.
            if (composerImpl.O || composerImpl.G() != columnKeyHash) {
                androidx.camera.camera2.internal.u_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.j_2.d
            A0.d_2.R(composer, columnModifier, setModifier)

            // Row with the progress indicator, the avatar and the texts
            val paddedModifier = androidx.compose.foundation.layout.a_2.f(modifier, 16)
            val centerVertically = N0.a_2.k
            val startArrangement = n0.h_2.a
            // The row passes flag 48 where the outer column passed 0.
            val rowPolicy = n0.f0_2.b(startArrangement, centerVertically, composer, 48)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowModifier = N0.n_2.d(composer, paddedModifier)
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            A0.d_2.R(composer, rowPolicy, setMeasurePolicy)
            A0.d_2.R(composer, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != rowKeyHash) {
                androidx.camera.camera2.internal.u_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            A0.d_2.R(composer, rowModifier, setModifier)
            // The text column and the title later call rowScope.a with 1.0f.
            val rowScope = n0.i0_2.a

            // Box holding the progress indicator with the avatar in its center
            val center = N0.a_2.i
            // The indicator box uses center, while the avatar box inside it uses N0.a_2.a.
            val indicatorBoxPolicy = n0.m_2.e(center, false)
            val indicatorBoxKeyHash = composerImpl.P
            val indicatorBoxLocals = composerImpl.m()
            val indicatorBoxModifier = N0.n_2.d(composer, modifier)
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            A0.d_2.R(composer, indicatorBoxPolicy, setMeasurePolicy)
            A0.d_2.R(composer, indicatorBoxLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != indicatorBoxKeyHash) {
                androidx.camera.camera2.internal.u_2.u(indicatorBoxKeyHash, composerImpl, indicatorBoxKeyHash, setKeyHash)
            }
            A0.d_2.R(composer, indicatorBoxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The same c_2.h call receives 44 for the avatar, which is placed over this 54 one.
            val progressModifier = androidx.compose.foundation.layout.c_2.h(modifier, 54)
            val localColors: A0.d1_2 = androidx.compose.material.k_2.a
            // The avatar background and the nc.a_2.a call recompute this same expression, the c()
            // colour of the material colors local with 0.12f, instead of reusing trackColor.
            val trackColor = T0.v_2.b((composerImpl.k(localColors) as androidx.compose.material.i_2).c(), 0.12f, 14)
            // elevation and durationMillis are passed as given, with no clamping or conversion
            // here, so their valid ranges are whatever this call accepts.
            androidx.compose.material.S_2.a(elevation, progressModifier, durationMillis, 2, trackColor, composer, 3120)
            val centerAlignment = N0.a_2.e
            // The inner chain is the centered base with 44, then C8.b_2.c with s0.e_2.a(22), where
            // 22 is half of 44, then the 0.12f colour with T0.S_2.a.
            val avatarModifier = androidx.compose.foundation.a_2.b(
                C8.b_2.c(
                    androidx.compose.foundation.layout.c_2.h(boxScope.a(modifier, centerAlignment), 44),
                    s0.e_2.a(22)
                ),
                T0.v_2.b((composerImpl.k(localColors) as androidx.compose.material.i_2).c(), 0.12f, 14),
                T0.S_2.a
            )
            val avatarPolicy = n0.m_2.e(N0.a_2.a, false)
            val avatarKeyHash = composerImpl.P
            val avatarLocals = composerImpl.m()
            val avatarNodeModifier = N0.n_2.d(composer, avatarModifier)
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            A0.d_2.R(composer, avatarPolicy, setMeasurePolicy)
            A0.d_2.R(composer, avatarLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != avatarKeyHash) {
                androidx.camera.camera2.internal.u_2.u(avatarKeyHash, composerImpl, avatarKeyHash, setKeyHash)
            }
            A0.d_2.R(composer, avatarNodeModifier, setModifier)
            val warningText = this.warningText
            // Only null falls back to label; any non-null warningText replaces the label inside
            // the avatar.
            if (warningText != null) {
                // Each branch is bracketed by Q with its own key and p(false), so the two
                // alternatives never share a key.
                composerImpl.Q(-220001261)
                g3.o.c(warningText, null, composer, 1572912, 4028)
                composerImpl.p(false)
            } else {
                composerImpl.Q(-219702235)
                val labelModifier = boxScope.a(modifier, centerAlignment)
                // The label uses the d style of typography, the same style as the title.
                val labelStyle = (composerImpl.k(androidx.compose.material.i0_2.b) as androidx.compose.material.h0_2).d
                androidx.compose.material.g0_2.b(
                    label, labelModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, composer, 0, 0, 65532
                )
                composerImpl.p(false)
            }
            // This p(true) pairs with the avatar box's U(), so the icon that follows lands in the
            // indicator box.
            composerImpl.p(true)
            val iconModifier = boxScope.a(modifier, center)
            // The icon comes after the avatar box in the same centered box, with iconRes and color
            // passed through unchanged.
            com.bumptech.glide.e_2.a(iconModifier, iconRes, color, composer, 0)
            // This pairs with the indicator box's U(), so the next call belongs to the row.
            composerImpl.p(true)
            n0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, 12))

            // Column with the title row and the footer text
            val textColumnModifier = rowScope.a(1.0f)
            val textColumnPolicy = n0.s_2.a(verticalArrangement, startAlignment, composer, 6)
            val textColumnKeyHash = composerImpl.P
            val textColumnLocals = composerImpl.m()
            val textColumnNodeModifier = N0.n_2.d(composer, textColumnModifier)
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            A0.d_2.R(composer, textColumnPolicy, setMeasurePolicy)
            A0.d_2.R(composer, textColumnLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != textColumnKeyHash) {
                androidx.camera.camera2.internal.u_2.u(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
            }
            A0.d_2.R(composer, textColumnNodeModifier, setModifier)
            // The title row aligns its children with N0.a_2.j rather than the row's
            // centerVertically.
            val titleRowPolicy = n0.f0_2.b(startArrangement, N0.a_2.j, composer, 0)
            val titleRowKeyHash = composerImpl.P
            val titleRowLocals = composerImpl.m()
            val titleRowModifier = N0.n_2.d(composer, modifier)
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            A0.d_2.R(composer, titleRowPolicy, setMeasurePolicy)
            A0.d_2.R(composer, titleRowLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != titleRowKeyHash) {
                androidx.camera.camera2.internal.u_2.u(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
            }
            A0.d_2.R(composer, titleRowModifier, setModifier)
            val titleModifier = rowScope.a(1.0f)
            val localTypography: A0.d1_2 = androidx.compose.material.i0_2.b
            val titleStyle = (composerImpl.k(localTypography) as androidx.compose.material.h0_2).d
            androidx.compose.material.g0_2.b(
                title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 0, 0, 65532
            )
            // The subtitle passes null as its modifier and shares the g style with the footer.
            val subtitleStyle = (composerImpl.k(localTypography) as androidx.compose.material.h0_2).g
            androidx.compose.material.g0_2.b(
                subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                subtitleStyle, composer, 0, 0, 65534
            )
            // This pairs with the title row's U(); the footer goes into the text column below the
            // title row.
            composerImpl.p(true)
            val footerModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val footerStyle = (composerImpl.k(localTypography) as androidx.compose.material.h0_2).g
            androidx.compose.material.g0_2.b(
                footerText, footerModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                footerStyle, composer, 48, 0, 65532
            )
            // The first p(true) closes the pairing with the text column, the second with the row.
            composerImpl.p(true)
            composerImpl.p(true)
            nc.a_2.a(
                null,
                T0.v_2.b((composerImpl.k(localColors) as androidx.compose.material.i_2).c(), 0.12f, 14),
                0.0f,
                0.0f,
                composer,
                0,
                13
            )
            // The details object is rebuilt on every run and wrapped by I0.c_2.c under the fixed
            // key -1583552679, with isRaceActive passed as the first argument.
            B7.d_2.c(
                isRaceActive,
                null,
                null,
                null,
                I0.c_2.c(
                    -1583552679,
                    ParticipantStatusDetails(
                        raceState,
                        participant,
                        timeline,
                        elapsedTime,
                        isFinished,
                        timerText,
                        isLive,
                        participantName,
                        participantCode
                    ),
                    composer
                ),
                composer,
                24576
            )
            // This final p(true) pairs with the outer column's U(), leaving the six U() and six
            // p(true) calls balanced.
            composerImpl.p(true)
        }
    }
}
