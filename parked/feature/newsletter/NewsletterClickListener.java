/*
 * Handles clicks in the newsletter bottom sheet by branching on the action code fixed at
 * construction. Action 0 starts a NewsletterPopupCoroutine for the fragment's view model, and any
 * other code reports a "not now" choice to that same view model.
 */
package feature.newsletter;

import android.view.View;

import androidx.lifecycle.s0_2;

import app.coroutine2.CoroutineLauncher;

import app.crop.DetailField;

import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment;

public final class NewsletterClickListener implements View.OnClickListener {
    public final int action;
    public final NewsletterBottomSheetFragment fragment;

    public NewsletterClickListener(NewsletterBottomSheetFragment newsletterBottomSheetFragment, int action) {
        this.action = action;
        this.fragment = newsletterBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                NewsletterBottomSheetFragment newsletterBottomSheetFragment = this.fragment;
                DetailField[] properties = NewsletterBottomSheetFragment.bindingProperties;
                NewsletterViewModel viewModel = newsletterBottomSheetFragment.getViewModel();
                // The coroutine is given the same view model instance the fragment returned, so
                // popup work and later state changes act on one object.
                CoroutineLauncher.launch(s0_2.m(viewModel), null, null, new NewsletterPopupCoroutine(viewModel, null), 3);
                return;
            }
            // Every action other than 0, including negative ones, lands here.
            default: {
                NewsletterBottomSheetFragment newsletterBottomSheetFragment2 = this.fragment;
                DetailField[] properties2 = NewsletterBottomSheetFragment.bindingProperties;
                newsletterBottomSheetFragment2.getViewModel().onNotNowClicked();
                return;
            }
        }
    }
}
