/*
 * Writes a checkbox's new state into the Material register fragment's view model, with the target
 * chosen by the index fixed at construction.
 */
package register.listeners;

import app.auth.AuthViewModel;

import android.widget.CompoundButton;

import nu.veldezo.sportid.register.MaterialRegisterFragment;

import registration.MaterialRegisterCompanion;

/**
 * One listener class serves three checkboxes, chosen by index: 0 age permission, 1 newsletter,
 * anything else terms. This order differs from the Veldezo listener.
 */
public final class MaterialCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Only a reference is kept; the view model is looked up again on every change through
     * getViewModel().
     */
    public final MaterialRegisterFragment fragment;
    /**
     * Fixed at construction; it alone decides which of the three view model writes a change
     * triggers.
     */
    public final int index;

    public MaterialCheckListener(MaterialRegisterFragment materialRegisterFragment, int index) {
        this.index = index;
        this.fragment = materialRegisterFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MaterialRegisterFragment materialRegisterFragment = this.fragment;
        switch (this.index) {
            case 0:
                MaterialRegisterCompanion companion = MaterialRegisterFragment.Companion;
                // Age permission has no setter. The boxed value goes straight into saved state
                // under "age_permission", the same key the Veldezo listener writes.
                AuthViewModel viewModel = materialRegisterFragment.getViewModel();
                Boolean agePermission = isChecked;
                viewModel.savedState.store(agePermission, "age_permission");
                return;
            case 1:
                MaterialRegisterCompanion companion2 = MaterialRegisterFragment.Companion;
                materialRegisterFragment.getViewModel().setNewsletter(isChecked);
                return;
            // Any index other than 0 or 1, negatives included, sets the terms flag.
            default:
                MaterialRegisterCompanion companion3 = MaterialRegisterFragment.Companion;
                materialRegisterFragment.getViewModel().setTermsConditions(isChecked);
                return;
        }
    }
}
