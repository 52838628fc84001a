/*
 * Resumption state for ParticipantsCollector.emit. The fields keep the collector, the collections,
 * the iterator and the current participant across suspension points. invokeSuspend stores the
 * resumed result, marks label and re-enters emit with this object.
 */
package app.race.fragments;

import app.coroutines.internal.ResumableContinuation;

import app.coroutines.Continuation;

import app.flow.FlowCollector;

import app.participants.ParticipantsCollector;

import java.util.Collection;
import java.util.Iterator;

import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantsContinuation extends ResumableContinuation {
    public final ParticipantsCollector owner;
    public Object result;
    public int label;
    public FlowCollector raceData;
    public Collection resultCollection;
    public Iterator participantsIterator;
    public Collection participantsCollection;
    public Participant currentParticipant;

    public ParticipantsContinuation(ParticipantsCollector participantsCollector, Continuation continuation) {
        super(continuation);
        this.owner = participantsCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the sign bit of label and leaves the lower bits
        // untouched.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null; emit gets its state back through this continuation only.
        return this.owner.emit(null, this);
    }
}
