/*
 * Compose content lambda that, on each run, reads a Boolean from navState and passes it to
 * VisibilityTransition.content. The inner content is a ParticipantDetailContent of kind 0, built
 * from the state holder, participant id, sheet state and fragment captured at construction. Those
 * captured values are passed along unchanged on every recomposition.
 */
package app.participant;

import A0.g0_2;
import A0.m_2;
import A0.r_2;

import app.compose.VisibilityTransition;
import app.tracking.ParticipantPassingInfo;

import I0.c_2;

import lc.n_2;

import metadata.version.ChartLineStyle;

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;

import Yb.p_2;

// Composable content that shows the participant detail while the visibility state is set.
public final class ParticipantDetailContent2 implements n_2 {
    public final g0_2 navState;
    public final ChartLineStyle stateHolder;
    public final long participantId;
    public final ParticipantPassingInfo sheetState;
    public final ParticipantDetailBottomSheetFragment fragment;

    public ParticipantDetailContent2(g0_2 navState, ChartLineStyle stateHolder, long participantId, ParticipantPassingInfo sheetState, ParticipantDetailBottomSheetFragment fragment) {
        this.navState = navState;
        this.stateHolder = stateHolder;
        this.participantId = participantId;
        this.sheetState = sheetState;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        m_2 composer = (m_2) composerObject;
        r_2 composerImpl;
        // When the low two bits of changed equal 2 and the composer's x() returns true, L() is
        // called and nothing is emitted. For example, changed = 6 gives 6 & 3 = 2, while changed =
        // 7 gives 3, which always recomposes.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (r_2) composer).x()) {
            composerImpl.L();
        } else {
            // Read on each composition, so a change in navState's value reaches the transition on
            // the next recomposition.
            Boolean visible = (Boolean) navState.getValue();
            ChartLineStyle stateHolder = this.stateHolder;
            ParticipantDetailBottomSheetFragment fragment = this.fragment;
            long participantId = this.participantId;
            ParticipantPassingInfo sheetState = this.sheetState;
            VisibilityTransition.content(visible, null, null, null, c_2.c(808739015, new ParticipantDetailContent(stateHolder, participantId, sheetState, fragment, 0), composer), composer, 24576);
        }
        return p_2.a;
    }
}
