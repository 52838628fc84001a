/*
 * Supplies one fixed value chosen by the kind given at construction, so one class can serve as
 * several no-argument blocks. Kinds 0 and 2 to 5 return Unit, kind 1 returns null, kind 6 the
 * light color set, kind 7 a Typography, and any other kind the CharDirectionality entries. Kind 2
 * also makes a log call first.
 */
package app.map;

import core.Unit;

import app.crop.DetailField;
import app.dispatch.LocalValue;
import app.participant3.ProfileSetupImageFragmentFactory;
import app.theme.AppTheme;
import app.theme.Typography;

import androidx.compose.ui.text.G_2;

import java.util.List;

import kotlin.text.CharDirectionality;

import block.DrawBlock;

import locals.LocalHolder;

import logging.AppLogger;

import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment;
import nu.veldezo.event_core.feature.profile.EventProfileFragment;
import nu.veldezo.event_core.feature.timeline.TimelineFragment;

public final class SwitchSupplier implements DrawBlock {
    public final int kind;

    public SwitchSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        DetailField[] detailFieldArr;
        switch (kind) {
            case 0:
                // Kind 0 is what MapMarkerLayer uses by default, so its calls to get there do
                // nothing.
                return Unit.INSTANCE;
            case 1:
                LocalValue localValue = LocalHolder.value;
                // Callers of kind 1 must expect null here rather than Unit.
                return null;
            case 2:
                detailFieldArr = TimelineFragment.detailFields;
                AppLogger.instance.log();
                return Unit.INSTANCE;
            case 3:
                List items = ProfileSetupImageFragmentFactory.items;
                return Unit.INSTANCE;
            case 4:
                detailFieldArr = RaceReplayFragment.delegates;
                return Unit.INSTANCE;
            case 5:
                detailFieldArr = EventProfileFragment.propertyReferences;
                return Unit.INSTANCE;
            case 6:
                return AppTheme.lightColors;
            case 7:
                G_2 textStyle = G_2.d;
                // All eight text style slots receive the same style.
                return new Typography(textStyle, textStyle, textStyle, textStyle, textStyle, textStyle, textStyle, textStyle);
            default:
                return CharDirectionality.getEntries();
        }
    }
}
