/*
 * Observes live data for the image fragment and ignores the emitted value. Kind 0 advances the
 * shared profile setup view model. Any other kind shows the progress dialog held by firstNameLazy.
 */
package app.dispatch2;

import androidx.lifecycle.Observer;

import dialogs.ProgressDialog;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;

public final class ImageFragmentObserver implements Observer {
    public final int kind;
    public final ProfileSetupImageFragment fragment;

    public ImageFragmentObserver(ProfileSetupImageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        ProfileSetupImageFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ProfileSetupViewModel profileViewModel = (ProfileSetupViewModel) fragment.getProfileViewModel();
                // The flag from thirdNameLazy goes to nextPage unchanged.
                Boolean isLastPage = (Boolean) fragment.thirdNameLazy.getValue();
                profileViewModel.nextPage(isLastPage);
                break;
            default:
                ((ProgressDialog) fragment.firstNameLazy.getValue()).show();
        }

    }
}
