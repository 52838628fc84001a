package app.startup;

public final class SuspendContinuationV extends ec.c_2 {
    public boolean flag;
    public Object result;
    public int label;
    public final StartupViewModel viewModel;

    public SuspendContinuationV(StartupViewModel viewModel, ec.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Setting the sign bit marks a resumption, so setAuthenticated reads its saved state from this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.setAuthenticated(false, this);
    }
}
