/*
 * Lets Java code attach Kotlin success and failure functions to a cancellable job by wrapping both
 * in one CloserApiCallback.
 */
package com.garnoro.close.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import job.CancellableJob;

/**
 * Helper class for Java specific callbacks.
 */
public final class CloserApiCallbacks {
    /**
     * Kotlin functions return Unit, so Java lambdas passed here must return Unit.INSTANCE.
     */
    public static <T,D> void addCallback(Function1<T, Unit> onSuccess, Function1<D, Unit> onFailure, CancellableJob cancellableJob) {
        cancellableJob.setCallback(new CloserApiCallback(onSuccess, onFailure));
    }
}
