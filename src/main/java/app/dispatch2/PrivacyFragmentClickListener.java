/*
 * Handles the two buttons of the privacy setup step by launching a coroutine in the privacy view
 * model's viewModelScope, so the work is tied to the view model's lifetime rather than the view's.
 * Each kind builds ActionDispatcher callbacks that name a method and its signature. This lets the
 * coroutine call showNextPage on the fragment and, for the second kind, showPincodeSetup on the
 * shared profile setup view model.
 */
package app.dispatch2;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.callbacks.ActionDispatcher;
import app.coroutine2.CoroutineLauncher;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyViewModel;

public final class PrivacyFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileSetupPrivacyFragment fragment;

    public PrivacyFragmentClickListener(ProfileSetupPrivacyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileSetupPrivacyFragment fragment = this.fragment;
        ProfileSetupPrivacyFactory companion;
        switch(this.kind) {
            case 0:
                companion = ProfileSetupPrivacyFragment.Companion;
                ProfileSetupPrivacyViewModel privacyViewModel = (ProfileSetupPrivacyViewModel) fragment.getPrivacyViewModel();
                // Kind 0 needs only the next-page callback, and its coroutine receives the view
                // model and that callback.
                ActionDispatcher showNextPage = new ActionDispatcher(0, fragment, ProfileSetupPrivacyFragment.class, "showNextPage", "showNextPage()V", 0, 27);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(privacyViewModel), null, null, new ProfileSetupPrivacyCoroutine(privacyViewModel, showNextPage, null), 3);
                break;
            default:
                companion = ProfileSetupPrivacyFragment.Companion;
                ProfileSetupPrivacyViewModel viewModel = (ProfileSetupPrivacyViewModel) fragment.getPrivacyViewModel();
                ProfileSetupViewModel profileViewModel = (ProfileSetupViewModel) fragment.getProfileViewModel();
                // Any other kind hands the coroutine two callbacks: the pincode setup action on
                // the profile view model and the next-page action on the fragment.
                ActionDispatcher showPincodeSetup = new ActionDispatcher(0, profileViewModel, ProfileSetupViewModel.class, "showPincodeSetup", "showPincodeSetup()V", 0, 28);
                ActionDispatcher nextPage = new ActionDispatcher(0, fragment, ProfileSetupPrivacyFragment.class, "showNextPage", "showNextPage()V", 0, 29);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ProfileSetupPincodeCoroutine(viewModel, showPincodeSetup, nextPage, null), 3);
        }

    }
}
