/*
 * Wraps the timeline header in the app theme and keeps a remembered boolean MutableState seeded
 * from the holder's checked value. On first composition the state is created and stored; later
 * compositions reuse it. The state is handed, with the header type and sticky flag, to a
 * TimelineHeaderLambda that AppTheme.provideTheme renders.
 */
package timeline;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType;
import runtime.StateFactory;
import runtime.StatePolicies;
import app.theme.AppTheme;

/**
 * Composable wrapper for the timeline header.
 */
public final class TimelineHeaderContainer implements Function2 {
    public final ToggleViewHolder holder;
    public final UpdateHeaderType headerType;
    public final boolean isSticky;

    public TimelineHeaderContainer(ToggleViewHolder timelineState, UpdateHeaderType headerType, boolean isSticky) {
        this.holder = timelineState;
        this.headerType = headerType;
        this.isSticky = isSticky;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ComposerImpl skipping;
        // Skips the body when the low two bits of the changed mask are 2 and the composer is in
        // skipping mode.
        if ((((Number) p1).intValue() & 3) == 2 && (skipping = (ComposerImpl) composer).getSkipping()) {
            skipping.skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(1849434622);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            ToggleViewHolder holder = this.holder;
            // Only the first composition reads holder.getChecked(). No key is compared here, so
            // later changes to the holder do not reseed the state.
            if (remembered == empty) {
                remembered = StateFactory.createState(holder.getChecked(), StatePolicies.getDefaultPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState state = (MutableState) remembered;
            composerImpl.endReplaceGroup();
            AppTheme.provideTheme(false, ComposableLambdaKt.rememberComposableLambda(-1390717726, true,
                    new TimelineHeaderLambda(headerType, holder, isSticky, state), composerImpl, 54), composerImpl, 48);
        }
        return Unit.INSTANCE;
    }
}
