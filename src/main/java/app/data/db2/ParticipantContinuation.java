/*
 * Carries a result, a label and two fields between suspensions of ParticipantUpdates.update.
 * invokeSuspend stores the resumed result, marks label, and calls update again with null arguments
 * and this continuation.
 */
package app.data.db2;

import app.coroutines.internal.ResumableContinuation;
import continuations.Continuation;
import participants.ParticipantUpdates;

import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantContinuation extends ResumableContinuation {
    public ParticipantRepository repository;
    public Participant participant;
    public Object result;
    public int label;

    public ParticipantContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower bits; for example, a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ParticipantUpdates.update(null, null, this);
    }
}
