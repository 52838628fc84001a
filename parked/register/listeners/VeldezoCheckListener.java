/*
 * Passes a checkbox's new state into the Veldezo register fragment's view model. Each checkbox
 * gets its own instance, and the index fixed at construction picks the target: 0 is the newsletter
 * flag, 1 is the terms-and-conditions flag, and any other index goes to saved state.
 */
package register.listeners;

import app.auth.AuthViewModel;

import android.widget.CompoundButton;

import nu.veldezo.sportid.register.VeldezoRegisterFragment;

import registration.SportunityRegisterCompanion;

public final class VeldezoCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VeldezoRegisterFragment fragment;
    public final int index;

    public VeldezoCheckListener(VeldezoRegisterFragment veldezoRegisterFragment, int index) {
        this.index = index;
        this.fragment = veldezoRegisterFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.index;
        // The view model is looked up on every change rather than held here, so writes always go
        // to whatever getViewModel() returns at that moment.
        VeldezoRegisterFragment veldezoRegisterFragment = this.fragment;
        switch (i) {
            case 0:
                SportunityRegisterCompanion companion = VeldezoRegisterFragment.Companion;
                veldezoRegisterFragment.getViewModel().setNewsletter(isChecked);
                return;
            case 1:
                SportunityRegisterCompanion companion2 = VeldezoRegisterFragment.Companion;
                veldezoRegisterFragment.getViewModel().setTermsConditions(isChecked);
                return;
            // Every index except 0 and 1 lands here, negatives included. There is no setter call:
            // the boxed value goes straight into saved state under "age_permission".
            default:
                SportunityRegisterCompanion companion3 = VeldezoRegisterFragment.Companion;
                AuthViewModel viewModel = veldezoRegisterFragment.getViewModel();
                Boolean agePermission = isChecked;
                viewModel.savedState.store(agePermission, "age_permission");
                return;
        }
    }
}
