/*
 * Coroutine body with no suspension point. When run, it returns a copy of the participant
 * currently held by ParticipantDetailViewModel, or null if there is none. invoke builds a fresh
 * instance through create and runs it at once.
 */
package app.participant;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.result.ResultUtils;

import cc.d_2;

import app.coroutines.internal.j_2;

import lc.n_2;

import nu.veldezo.event_core.data.model.Participant;

import app.coroutine2.w_2;

import Yb.p_2;

// Coroutine body that returns a copy of the view model's current participant.
public final class ParticipantLookup extends j_2 implements n_2 {
    public final ParticipantDetailViewModel viewmodel;

    public ParticipantLookup(ParticipantDetailViewModel viewmodel, d_2 continuation) {
        super(2, continuation);
        this.viewmodel = viewmodel;
    }

    /**
     * A new instance is made for each run, carrying the same view model and the given
     * continuation.
     */
    @Override
    public final d_2 create(Object object, d_2 continuation) {
        return new ParticipantLookup(viewmodel, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body immediately, with p_2.a as the resumed value.
        return ((ParticipantLookup) create((w_2) object, (d_2) object2)).invokeSuspend(p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed in represents a failure, its exception is thrown here before any
        // participant is read.
        ResultUtils.throwOnFailure(object);
        Participant participant = (Participant) viewmodel.getParticipant().getValue();
        // A null participant gives null; otherwise the caller gets the result of Participant.copy
        // rather than the view model's own object.
        return participant != null ? Participant.copy(participant, null, 3) : null;
    }
}
