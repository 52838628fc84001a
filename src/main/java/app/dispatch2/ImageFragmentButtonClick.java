/*
 * Routes a view click to the image fragment's view model. The kind fixed at construction chooses
 * which of two data fields is passed Boolean.TRUE through l, and whether getPageIndex().d()
 * returns null flips that choice.
 */
package app.dispatch2;

import android.view.View;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;
import setup.ProfileSetupImageViewModel;

public final class ImageFragmentButtonClick implements View.OnClickListener {
    public final int kind;
    public final ProfileSetupImageFragment fragment;

    public ImageFragmentButtonClick(ProfileSetupImageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileSetupImageFragment fragment = this.fragment;
        ProfileSetupImageFragment.Companion companion;
        ProfileSetupImageViewModel viewModel;
        // Kind 0 sets profileSetupData when the page index result is null and selectedRoleData
        // otherwise. Any other kind does the reverse, so kind 1 with a null result sets
        // selectedRoleData.
        switch(this.kind) {
            case 0:
                companion = ProfileSetupImageFragment.Companion;
                viewModel = fragment.getImageViewModel();
                if (viewModel.getPageIndex().d() == null) {
                    viewModel.profileSetupData.l(Boolean.TRUE);
                } else {
                    viewModel.selectedRoleData.l(Boolean.TRUE);
                }
                break;
            default:
                companion = ProfileSetupImageFragment.Companion;
                viewModel = fragment.getImageViewModel();
                if (viewModel.getPageIndex().d() == null) {
                    viewModel.selectedRoleData.l(Boolean.TRUE);
                } else {
                    viewModel.profileSetupData.l(Boolean.TRUE);
                }
        }

    }
}
