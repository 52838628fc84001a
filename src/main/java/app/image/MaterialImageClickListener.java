/*
 * Handles taps on the material image screen by calling the fragment's ImagePickerViewModel, with
 * the action chosen by the kind given at construction. Kind 0 sends success, kind 1 starts an
 * upload, and kind 2 and every higher kind retry the image.
 */
package app.image;

import android.view.View;


import nu.veldezo.sportid.image.MaterialImageFragment;

// Button handlers of the material image screen; kind selects which one runs.
public final class MaterialImageClickListener implements View.OnClickListener {
    public final int kind;
    public final MaterialImageFragment fragment;

    public MaterialImageClickListener(MaterialImageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MaterialImageFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                MaterialImageFragment.Companion companion = MaterialImageFragment.Companion;
                // The view model is fetched on every tap, not kept in this listener.
                ImagePickerViewModel viewModel = fragment.getViewModel();
                Boolean value = Boolean.TRUE;
                // Passes TRUE to successEvent's l, so observers of that event react to the tap.
                viewModel.successEvent.l(value);
                return;
            }
            case 1: {
                MaterialImageFragment.Companion companion = MaterialImageFragment.Companion;
                fragment.getViewModel().upload();
                return;
            }
            case 2: {
                MaterialImageFragment.Companion companion = MaterialImageFragment.Companion;
                fragment.getViewModel().retryImage();
                return;
            }
            // Does the same as kind 2, so any kind from 2 upward retries.
            default: {
                MaterialImageFragment.Companion companion = MaterialImageFragment.Companion;
                fragment.getViewModel().retryImage();
                return;
            }
        }
    }
}
