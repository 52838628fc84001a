/*
 * Handles clicks on the email edit screen with one listener class that serves two cases, chosen by
 * an index fixed at construction. Index 0 only calls o() on the fragment's nav controller. Any
 * other index checks the email held in the view model and then does one of two things: it writes
 * an error value, or it clears the error and hands an UpdateEmailAction to y_2.A.
 */
package app.settings.email;

import app.settings.editprofile.ProfileViewModel;
import app.settings.editprofile.UpdateEmailAction;

import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.X_2;
import androidx.lifecycle.s0_2;

import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment;

import app.coroutine2.y_2;


public final class EmailFieldClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsEditProfileEmailFragment fragment;

    public EmailFieldClickListener(SettingsEditProfileEmailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsEditProfileEmailFragment fragment = this.fragment;
        // Only 0 is special. Every other index, not just 1, takes the validation path.
        switch (this.index) {
            case 0: {
                fragment.getNavController().o();
                return;
            }
            default: {
                ProfileViewModel viewModel = fragment.getViewModel();
                X_2 email = viewModel.email;
                CharSequence emailText = (CharSequence) email.d();
                X_2 emailError = viewModel.emailError;
                // A null or zero-length value counts as empty and gets its own error, which is
                // checked before the format test.
                if (emailText != null && emailText.length() != 0) {
                    String address = (String) email.d();
                    // The value is read again and cast to String, and matches() requires the whole
                    // string to fit the Android email pattern, not just part of it.
                    if (address != null && Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                        // The error is cleared before the update starts, so a message left from an
                        // earlier failed attempt does not stay on screen.
                        emailError.l(null);
                        y_2.A(s0_2.m(viewModel), null, null, new UpdateEmailAction(viewModel, null), 3);
                    } else {
                        // Invalid address format
                        emailError.l(2132018222);
                    }
                } else {
                    // Empty address
                    emailError.l(2132018223);
                }
                return;
            }
        }
    }
}
