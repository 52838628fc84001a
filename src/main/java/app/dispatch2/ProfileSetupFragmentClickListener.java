/*
 * Click handler for the profile setup host fragment. Kind 0 steps the view pager back one page.
 * Any other kind navigates with a fixed id, using the back stack entry held in viewModelProvider.
 */
package app.dispatch2;

import android.view.View;

import app.crop.DetailField;

import navigation.NavigationBackStackEntry;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment;

import utils.HashUtils;

public final class ProfileSetupFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileSetupFragment fragment;

    public ProfileSetupFragmentClickListener(ProfileSetupFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileSetupFragment fragment = this.fragment;
        DetailField[] delegatedProperties;
        switch (this.kind) {
            case 0:
                delegatedProperties = ProfileSetupFragment.delegatedProperties;
                int currentItem = fragment.getBinding().viewPager.getCurrentItem();
                // On the first page (index 0) nothing happens, so the requested page never goes
                // below zero. From page 2 it asks the view model for page 1 rather than moving the
                // pager directly.
                if (currentItem != 0) {
                    fragment.getProfileViewModel().setCurrentPage(currentItem - 1);
                }
                break;
            default:
                delegatedProperties = ProfileSetupFragment.delegatedProperties;
                HashUtils.navigate(2131361947, (NavigationBackStackEntry) fragment.viewModelProvider.getValue());
            break;
        }

    }
}
