/*
 * Adapts a DialogCallback to a cc.k_2: onDone calls resumeWith(Unit.INSTANCE) on the stored value.
 */
package app.tracking;

import app.dialog.DialogCallback;
import kotlin.Unit;

public final class ContinuationResumer implements DialogCallback {
    public final int resumeMode;
    public final cc.k_2 continuation;

    public ContinuationResumer(cc.k_2 continuation, int resumeMode) {
        this.resumeMode = resumeMode;
        this.continuation = continuation;
    }

    @Override
    public final void onDone() {
        // All three branches make the same resumeWith(Unit.INSTANCE) call, so resumeMode does not
        // change the outcome, and each onDone call resumes again.
        switch (this.resumeMode) {
            case 0:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            case 1:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            default:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
        }
    }
}
