// Stand-in for the shrunk base of Kotlin's suspend lambdas (kotlin.coroutines.jvm.internal.SuspendLambda)
// under the name the code extends, over the shrunk continuation type cc.d_2: resuming it runs the
// lambda's body and hands the body's result (or its failure) to the continuation it completes.
package app.coroutines.internal;

import app.result.ResultUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class j_2 implements cc.d_2<Object> {
    private final cc.d_2 completion;

    public j_2(int arity, cc.d_2 completion) {
        this.completion = completion;
    }

    /** A new instance of this lambda for [value], resuming [completion]. */
    public abstract cc.d_2 create(Object value, cc.d_2 completion);

    /** The lambda's body, run with the result it resumes with. */
    public abstract Object invokeSuspend(Object result);

    @Override
    public cc.i_2 getContext() {
        return completion.getContext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable failure) {
            outcome = ResultUtils.createFailure(failure);
        }
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED || completion == null) return;
        completion.resumeWith(outcome);
    }
}
