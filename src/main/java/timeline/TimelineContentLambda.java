/*
 * Captures fourteen values at construction and, on each invoke, passes them unchanged to
 * AppUiHelpers.EventOverlayBar with the supplied composer. The second invoke argument is ignored
 * and no skip check runs, so every call reaches EventOverlayBar.
 */
package timeline;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.overlay.AppUiHelpers;
import runtime.ComposeRuntime;

// Compose lambda that renders the event overlay bar with the captured arguments.
public final class TimelineContentLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    /**
     * The five callbacks keep the same order as EventOverlayBar's parameters. Because they share a
     * type, swapping two still compiles but wires the wrong action.
     */
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 onSwitchEvent;
    public final Function0 onOpenLastCloseChannel;
    public final Function0 onOpenSettings;
    /**
     * The six booleans are final and follow EventOverlayBar's parameter order. Showing different
     * flags needs a new instance.
     */
    public final boolean isLive;
    public final boolean isProfileEnabled;
    public final boolean isHeaderVisible;
    public final boolean liveTrackingEnabled;
    public final boolean hasCloseChannel;
    public final boolean profileEnabled;

    /**
     * The trailing changed value is accepted but not stored.
     */
    public TimelineContentLambda(Modifier modifier,
                                 String title, String subtitle,
                                 Function0 primaryAction, Function0 secondaryAction,
                                 Function0 onSwitchEvent, Function0 onOpenLastCloseChannel,
                                 Function0 onOpenSettings,
                                 boolean isLive, boolean isProfileEnabled,
                                 boolean isHeaderVisible, boolean liveTrackingEnabled,
                                 boolean hasCloseChannel, boolean profileEnabled,
                                 int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.onSwitchEvent = onSwitchEvent;
        this.onOpenLastCloseChannel = onOpenLastCloseChannel;
        this.onOpenSettings = onOpenSettings;
        this.isLive = isLive;
        this.isProfileEnabled = isProfileEnabled;
        this.isHeaderVisible = isHeaderVisible;
        this.liveTrackingEnabled = liveTrackingEnabled;
        this.hasCloseChannel = hasCloseChannel;
        this.profileEnabled = profileEnabled;
    }

    @Override
    public final Object invoke(Object p0, Object obj2) {
        Composer composer = (Composer) p0;
        // Flags always start from the constant 1, whatever mask the caller supplies in the second
        // argument.
        int changedFlags = ComposeRuntime.updateChangedFlags(1);
        // Arguments are passed by position in field order, with the composer and flags last.
        AppUiHelpers.EventOverlayBar(
                this.modifier, this.title, this.subtitle,
                this.primaryAction, this.secondaryAction,
                this.onSwitchEvent, this.onOpenLastCloseChannel,
                this.onOpenSettings, this.isLive,
                this.isProfileEnabled, this.isHeaderVisible,
                this.liveTrackingEnabled, this.hasCloseChannel,
                this.profileEnabled, composer,
                changedFlags);
        return Unit.INSTANCE;
    }
}
