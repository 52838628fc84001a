/*
 * Holds what DrawableResources.saveRaces keeps across suspension: a RaceStore, an Iterator, two
 * flags, the label and the last result. invokeSuspend re-enters saveRaces with only this state.
 */
package app.data.db2;

import java.util.Iterator;

import compat.DrawableResources;
import app.coroutines.internal.ResumableContinuation;
import coroutines.Continuation;

public final class RaceIteratorSuspendState extends ResumableContinuation {
    public Object result;
    public int label;
    public RaceStore owner;
    public Iterator iterator;
    public boolean flagOne;
    public boolean flagTwo;
    public RaceIteratorSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the state machine as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        // For label 2, the OR gives 0x80000002: the step survives in the low bits while the sign
        // bit is set.
        return DrawableResources.saveRaces(null, false, false, null, this);
    }
}
