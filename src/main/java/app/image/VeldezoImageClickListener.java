/*
 * Handles taps on the Veldezo image screen by calling the fragment's ImagePickerViewModel. The
 * kind given at construction picks the action: 0 closes, 1 sends success, 2 uploads, and 3 or any
 * higher kind retries the image. This screen has one more kind than the material image screen
 * because of the close event.
 */
package app.image;

import android.view.View;


import nu.veldezo.sportid.image.VeldezoImageFragment;

// Button handlers of the Veldezo image screen; kind selects which one runs.
public final class VeldezoImageClickListener implements View.OnClickListener {
    public final int kind;
    public final VeldezoImageFragment fragment;

    public VeldezoImageClickListener(VeldezoImageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VeldezoImageFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                VeldezoImageFragment.Companion companion = VeldezoImageFragment.Companion;
                ImagePickerViewModel viewModel = fragment.getViewModel();
                Boolean value = Boolean.TRUE;
                // Passes TRUE to closeEvent's l; kind 1 does the same with successEvent.
                viewModel.closeEvent.l(value);
                return;
            }
            case 1: {
                VeldezoImageFragment.Companion companion = VeldezoImageFragment.Companion;
                ImagePickerViewModel viewModel = fragment.getViewModel();
                Boolean value = Boolean.TRUE;
                viewModel.successEvent.l(value);
                return;
            }
            case 2: {
                VeldezoImageFragment.Companion companion = VeldezoImageFragment.Companion;
                fragment.getViewModel().upload();
                return;
            }
            case 3: {
                VeldezoImageFragment.Companion companion = VeldezoImageFragment.Companion;
                fragment.getViewModel().retryImage();
                return;
            }
            // Does the same as kind 3, so every kind from 3 upward retries the image.
            default: {
                VeldezoImageFragment.Companion companion = VeldezoImageFragment.Companion;
                fragment.getViewModel().retryImage();
                return;
            }
        }
    }
}
