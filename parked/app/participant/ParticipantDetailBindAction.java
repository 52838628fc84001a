/*
 * Implements a_2 so that b() runs one of two actions on the fragment, chosen by the kind given at
 * construction. Kind 0 builds a LoadingDialog over the fragment's coordinator, sets its message,
 * action text and icon colour, and returns it. Any other kind turns the detail view model's
 * dialogShown off and returns p_2.a. The fragment's binding and view model are read only when b()
 * runs, not when the action is created.
 */
package app.participant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import db.ProgressBinding;
import app.crop.ImageCaptureUtils;
import app.dialog.LoadingDialog;

import lc.a_2;

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;

import app.crop.u_2;

import Yb.p_2;

// Deferred actions of the participant detail sheet; kind selects which one runs.
public final class ParticipantDetailBindAction implements a_2 {
    public final int kind;
    public final ParticipantDetailBottomSheetFragment fragment;

    public ParticipantDetailBindAction(ParticipantDetailBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        ParticipantDetailBottomSheetFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                u_2[] properties = ParticipantDetailBottomSheetFragment.delegatedProperties;
                float elevation = LoadingDialog.defaultElevation;
                // The dialog is built from the coordinator of the fragment's current binding, so
                // its view and binding below belong to that dialog instance.
                LoadingDialog loadingDialog = ImageCaptureUtils.inflateBinding(fragment.getBinding2().coordinator);
                View view = loadingDialog.view;
                String text = view.getContext().getString(2132018454);
                ProgressBinding binding = loadingDialog.binding;
                TextView message = (TextView) binding.message;
                // 0 is View.VISIBLE, so the message view is shown before its text is set.
                message.setVisibility(0);
                message.setText(text);
                loadingDialog.setActionText(2132017191);
                loadingDialog.applyDefaults();
                int color = view.getContext().getColor(2131099811);
                ((ImageView) binding.icon).setColorFilter(color);
                // Set last, just before the configured dialog is returned to the caller.
                loadingDialog.autoDismiss = true;
                return loadingDialog;
            }
            default: {
                u_2[] properties = ParticipantDetailBottomSheetFragment.delegatedProperties;
                // Kind 1 and any other non-zero kind take this branch, passing Boolean.FALSE to
                // dialogShown's l.
                fragment.getDetailViewModel().dialogShown.l(Boolean.FALSE);
                return p_2.a;
            }
        }
    }
}
