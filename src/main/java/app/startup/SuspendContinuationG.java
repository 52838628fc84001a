/*
 * Continuation object for StartupViewModel.loadProfile. When resumed, it stores the result, sets
 * the sign bit of label, and calls loadProfile again with itself.
 */
package app.startup;

public final class SuspendContinuationG extends ec.c_2 {
    public Object result;
    public int label;
    public final StartupViewModel viewModel;

    public SuspendContinuationG(StartupViewModel viewModel, ec.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadProfile(this);
    }
}
