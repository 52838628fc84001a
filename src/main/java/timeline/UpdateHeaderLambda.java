/*
 * Passes a captured header type, expanded flag, color, toggle callback and sticky flag straight to
 * TimelineHeaderComposables.TimelineHeader on each invoke, ignoring the second invoke argument.
 */
package timeline;

import androidx.compose.runtime.Composer;
import composables.TimelineHeaderComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType;
import app.dispatch.ChangedFlags;

// Compose lambda that renders the timeline header with the captured arguments.
public final class UpdateHeaderLambda implements Function2 {
    public final UpdateHeaderType headerType;
    public final boolean expanded;
    public final long color;
    public final Function1 onToggle;
    public final boolean sticky;

    /**
     * changed is accepted but not kept; flags are rebuilt from 1 each time invoke runs.
     */
    public UpdateHeaderLambda(
            UpdateHeaderType headerType, boolean expanded,
            long color, Function1 onToggle,
            boolean sticky,
            int changed) {
        this.headerType = headerType;
        this.expanded = expanded;
        this.color = color;
        this.onToggle = onToggle;
        this.sticky = sticky;
    }

    @Override
    public final Object invoke(Object p0, Object obj2) {
        Composer composer = (Composer) p0;
        // Uses ChangedFlags.update rather than ComposeRuntime.updateChangedFlags, always starting
        // from 1.
        int changedFlags = ChangedFlags.update(1);
        UpdateHeaderType headerType = this.headerType;
        Function1 onToggle = this.onToggle;
        boolean sticky = this.sticky;
        // expanded is read straight from the field; the other values come from the locals copied
        // just above.
        TimelineHeaderComposables.TimelineHeader(headerType, expanded, this.color, onToggle, sticky, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
