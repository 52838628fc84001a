/*
 * Bottom sheet whose setupContent adds nothing; the constructor forwards enabled unchanged.
 */
package app.dispatch2;

import activity.BaseBottomSheetDialog;

public final class ProfileSetupBottomSheet extends BaseBottomSheetDialog {
    @Override
    public final void setupContent() {
    }

    public ProfileSetupBottomSheet(boolean enabled) {
        super(enabled);
    }
}
