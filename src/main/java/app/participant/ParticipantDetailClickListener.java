/*
 * Handles dialog buttons on the participant detail sheet, with the action chosen by the kind given
 * at construction. Kind 0 opens the membership URL of the current event. Every other kind
 * navigates to a fixed destination through the fragment's component manager.
 */
package app.participant;

import android.content.DialogInterface;

import links.UrlLauncher;
import app.util.HashUtils;

import event.state.EventState;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;

import app.crop.u_2;

import y2.H_2;

// Dialog button handlers of the participant detail sheet; kind selects which one runs.
public final class ParticipantDetailClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ParticipantDetailBottomSheetFragment fragment;

    public ParticipantDetailClickListener(ParticipantDetailBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ParticipantDetailBottomSheetFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                u_2[] properties = ParticipantDetailBottomSheetFragment.delegatedProperties;
                // The event flow's value may be null, in which case openUrl receives a null URL.
                Event event = (Event) EventState.INSTANCE.getEventFlow().getValue();
                UrlLauncher.openUrl(fragment, event != null ? event.getMembershipUrl() : null);
                return;
            }
            default: {
                u_2[] properties = ParticipantDetailBottomSheetFragment.delegatedProperties;
                // The navigator comes from componentManager's value, cast to H_2, and the
                // destination id is fixed.
                HashUtils.navigate(2131361940, (H_2) fragment.componentManager.getValue());
                return;
            }
        }
    }
}
