/*
 * Keeps what ParticipantSync.saveAll needs across suspension: the last resumed result, the label,
 * a ParticipantRepository and an Iterator. Resuming stores the result and re-enters saveAll,
 * supplying only this state.
 */
package app.data.db2;

import java.util.Iterator;

import app.coroutines.internal.ResumableContinuation;
import coroutines.Continuation;
import sync.ParticipantSync;

public final class ParticipantSuspendState extends ResumableContinuation
{
    public Object result;
    public int label;
    public ParticipantRepository owner;
    public Iterator iterator;

    public ParticipantSuspendState(Continuation continuation)
    {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // marks the state machine as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        return ParticipantSync.saveAll(null, null, this);
    }
}
