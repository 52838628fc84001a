/*
 * Continuation for RelationLoaderLambda.load. On resumption it records the result, sets the sign
 * bit of label and re-enters load, passing null plus itself.
 */
package app.ui.poi;

import app.coroutines.internal.ResumableContinuation;

import app.race.ui.RelationLoaderLambda;

import app.coroutines.Continuation;

public final class MarkersContinuation extends ResumableContinuation {
    public final RelationLoaderLambda owner;
    public Object result;
    public int label;

    public MarkersContinuation(RelationLoaderLambda relationLoaderLambda, Continuation continuation) {
        super(continuation);
        this.owner = relationLoaderLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
