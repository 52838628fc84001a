/*
 * Resumption state for RelationLoaderLambda.load. invokeSuspend stores the result, ORs
 * Integer.MIN_VALUE into label and calls load again with a null first argument and this
 * continuation.
 */
package app.race.fragments;

import app.coroutines.internal.ResumableContinuation;

import app.race.ui.RelationLoaderLambda;

import app.coroutines.Continuation;

public final class RetryContinuation extends ResumableContinuation {
    public final RelationLoaderLambda owner;
    public Object result;
    public int label;

    public RetryContinuation(RelationLoaderLambda relationLoaderLambda, Continuation continuation) {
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
