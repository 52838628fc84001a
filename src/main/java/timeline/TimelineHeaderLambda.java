/*
 * Renders TimelineHeaderComposables.TimelineHeader from a header type, a boolean read from the
 * MutableState passed in, a color derived from EventState's primary color, a remembered toggle
 * callback and the sticky flag. The toggle callback receives that same state instance, so the
 * header reads and updates one value.
 */
package timeline;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import composables.TimelineHeaderComposables;
import T0.S_2;
import app.di.handlers.LambdaDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType;
import event.state.EventState;

/**
 * Composable for the timeline header Compose section.
 */
public final class TimelineHeaderLambda implements Function2 {
    public final UpdateHeaderType headerType;
    public final ToggleViewHolder holder;
    public final boolean sticky;
    public final MutableState state;

    public TimelineHeaderLambda(UpdateHeaderType headerType, ToggleViewHolder holder, boolean sticky, MutableState state) {
        this.headerType = headerType;
        this.holder = holder;
        this.sticky = sticky;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ComposerImpl skipping;
        if ((((Number) p1).intValue() & 3) == 2 && (skipping = (ComposerImpl) composer).getSkipping()) {
            skipping.skipToGroupEnd();
        } else {
            State state = this.state;
            // Reading the state during composition subscribes this lambda to it, so a new value
            // triggers recomposition.
            boolean booleanValue = (Boolean) state.getValue();
            long color = S_2.b(EventState.getPrimaryColor());
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-1633490746);
            ToggleViewHolder holder = this.holder;
            // The toggle callback is rebuilt only when the holder differs from the last
            // composition or nothing is remembered yet; otherwise the stored LambdaDispatcher is
            // reused.
            boolean changed = composerImpl.changed(holder);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new LambdaDispatcher(holder, 10, state);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 onToggle = (Function1) remembered;
            composerImpl.endReplaceGroup();
            TimelineHeaderComposables.TimelineHeader(headerType, booleanValue, color, onToggle, sticky, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
