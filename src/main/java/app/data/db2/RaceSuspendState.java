/*
 * Carries what DrawableResources.saveRace needs across a suspension: a RaceStore, a Race, two
 * flags, the label and the last result. Resuming stores the result and calls saveRace again,
 * passing null or false everywhere except this state.
 */
package app.data.db2;

import compat.DrawableResources;
import app.coroutines.internal.ResumableContinuation;
import coroutines.Continuation;
import nu.veldezo.event_core.data.model.Race;

public final class RaceSuspendState extends ResumableContinuation {
    public Object result;
    public RaceStore owner;
    public Race race;
    public boolean flagOne;
    public int label;
    public boolean flagTwo;

    public RaceSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the state machine as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        return DrawableResources.saveRace(null, false, false, null, this);
    }
}
