/*
 * Draws the event overlay bar for a TimelineFragment. When both showSaveAction and
 * isProfileEnabled are true, it also draws a bottom sheet that receives a dispatcher for saving
 * the already opened event. Each fragment action the bar needs is wrapped once in an
 * ActionDispatcher or TimelineSetupTask and kept in composer memory; it is rebuilt only when the
 * fragment instance changes. Feature flags and the close-channel flag are read again on every
 * composition rather than remembered.
 */
package timeline;

import androidx.compose.material3.c0_2;
import androidx.compose.material3.r0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.callbacks.ActionDispatcher;
import features.FeatureRegistry;
import java.util.Collection;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.timeline.TimelineFragment;
import nu.veldezo.event_core.global.Feature;
import app.ui.overlay.AppUiHelpers;
import event.state.EventState;
import arrays.CollectionsUtil;

// Compose lambda that renders the timeline overlay bar and, when requested, the save bottom sheet.
public final class TimelineScreenLambda implements Function2 {
    /**
     * Supplies the title and tagline shown in the bar; it is not used for the close-channel check.
     */
    public final Event event;
    public final TimelineFragment fragment;
    public final boolean isLive;
    public final boolean isProfileEnabled;
    public final boolean isHeaderVisible;
    /**
     * Together with isProfileEnabled, decides whether the save sheet is composed.
     */
    public final boolean showSaveAction;

    public TimelineScreenLambda(Event event, TimelineFragment fragment,
                                boolean isLive, boolean isProfileEnabled,
                                boolean isHeaderVisible, boolean showSaveAction) {
        this.event = event;
        this.fragment = fragment;
        this.isLive = isLive;
        this.isProfileEnabled = isProfileEnabled;
        this.isHeaderVisible = isHeaderVisible;
        this.showSaveAction = showSaveAction;
    }

    @Override
    public final Object invoke(Object p0, Object obj2) {
        Composer composer = (Composer) p0;
        ComposerImpl skipping;
        // Low bits equal to 2 while the composer is skipping mean nothing changed, so the whole
        // group is reused.
        if ((((Number) obj2).intValue() & 3) == 2 && (skipping = (ComposerImpl) composer).getSkipping()) {
            skipping.skipToGroupEnd();
        } else {
            Event event = this.event;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each remembered callback sits in its own replace group under the same key. Their
            // order must stay fixed, because remembered slots are matched by position in the
            // composition.
            composerImpl.startReplaceGroup(5004770);
            TimelineFragment fragment = this.fragment;
            boolean changed = composerImpl.changed(fragment);
            Object o = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || o == empty) {
                // Binds fragment.switchEvent by name and signature. The dispatcher is later cast
                // to Function0, so it must implement both KFunction and Function0.
                ActionDispatcher dispatcher = new ActionDispatcher(0, fragment, TimelineFragment.class, "switchEvent",
                        "switchEvent()V", 0, 6);
                composerImpl.updateRememberedValue(dispatcher);
                o = dispatcher;
            }
            KFunction switchEvent = (KFunction) o;
            composerImpl.endReplaceGroup();
            Feature[] features = {Feature.LIVE_TRACKING};
            Set enabledFeatures = FeatureRegistry.enabledFeatures;
            // containsAll on a one-element list is true exactly when the set contains
            // LIVE_TRACKING; the result is recomputed on each composition.
            boolean liveTrackingEnabled = enabledFeatures.containsAll((Collection) CollectionsUtil.toList(features));
            boolean profileEnabled = enabledFeatures.containsAll(
                    (Collection) CollectionsUtil.toList(new Feature[]{Feature.PROFILE}));
            composerImpl.startReplaceGroup(5004770);
            boolean changed1 = composerImpl.changed(fragment);
            Object o3 = composerImpl.rememberedValue();
            if (changed1 || o3 == empty) {
                ActionDispatcher dispatcher = new ActionDispatcher(0, fragment, TimelineFragment.class,
                        "openLastCloseChannel", "openLastCloseChannel()V", 0, 7);
                composerImpl.updateRememberedValue(dispatcher);
                o3 = dispatcher;
            }
            KFunction openLastCloseChannel = (KFunction) o3;
            composerImpl.endReplaceGroup();
            Event currentEvent = (Event) EventState.INSTANCE.getEventFlow().getValue();
            // True only if EventState holds an event with a non-null close code. If currentEvent
            // is null, the check compares null with null and gives false.
            boolean hasCloseChannel = (currentEvent != null ? currentEvent.getCloseCode() : null) != null;
            composerImpl.startReplaceGroup(5004770);
            boolean changed2 = composerImpl.changed(fragment);
            Object o4 = composerImpl.rememberedValue();
            if (changed2 || o4 == empty) {
                ActionDispatcher dispatcher = new ActionDispatcher(0, fragment, TimelineFragment.class,
                        "openSettingsScreen", "openSettingsScreen()V", 0, 8);
                composerImpl.updateRememberedValue(dispatcher);
                o4 = dispatcher;
            }
            KFunction openSettingsScreen = (KFunction) o4;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changed3 = composerImpl.changed(fragment);
            Object o5 = composerImpl.rememberedValue();
            if (changed3 || o5 == empty) {
                // Instances 7 and 8 become the primary and secondary actions passed to the bar.
                o5 = new TimelineSetupTask(fragment, 7);
                composerImpl.updateRememberedValue(o5);
            }
            Function0 primaryAction = (Function0) o5;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changed4 = composerImpl.changed(fragment);
            Object o6 = composerImpl.rememberedValue();
            if (changed4 || o6 == empty) {
                o6 = new TimelineSetupTask(fragment, 8);
                composerImpl.updateRememberedValue(o6);
            }
            Function0 secondaryAction = (Function0) o6;
            composerImpl.endReplaceGroup();
            Function0 b7 = (Function0) switchEvent;
            Function0 b8 = (Function0) openLastCloseChannel;
            Function0 b9 = (Function0) openSettingsScreen;
            // Passes a null modifier and flags 0; the three captured booleans come first, then the
            // three computed ones.
            AppUiHelpers.EventOverlayBar(null, event.getName(), event.getTagline(),
                    primaryAction, secondaryAction,
                    b7, b8, b9,
                    this.isLive, this.isProfileEnabled, this.isHeaderVisible,
                    liveTrackingEnabled, hasCloseChannel, profileEnabled, composerImpl, 0);
            // The sheet exists only while both flags are true; when either becomes false on
            // recomposition, the sheet leaves the composition.
            if (showSaveAction && this.isProfileEnabled) {
                r0_2 sheetState = c0_2.f(6, 2, composerImpl);
                KProperty[] delegatedProperties = TimelineFragment.delegatedProperties;
                EventViewModel timelineViewModel = fragment.getTimelineViewModel();
                composerImpl.startReplaceGroup(5004770);
                // Keyed on the view model rather than the fragment, so a new view model from the
                // same fragment rebuilds the save dispatcher.
                boolean changed5 = composerImpl.changed(timelineViewModel);
                Object o2 = composerImpl.rememberedValue();
                if (changed5 || o2 == empty) {
                    o2 = new ActionDispatcher(0, timelineViewModel, EventViewModel.class, "saveAlreadyOpenedEvent",
                            "saveAlreadyOpenedEvent()V", 0, 9);
                    composerImpl.updateRememberedValue(o2);
                }
                KFunction click = (KFunction) o2;
                composerImpl.endReplaceGroup();
                long containerColor = androidx.compose.material.k_2.a.getDefaultValue().b();
                // The save dispatcher goes in first, and the content slot renders a remembered
                // WeatherContentLambda built with 1 and the fragment.
                c0_2.a((Function0) click, null, sheetState, 0.0F, null, containerColor, 0L, 0.0F, 0L, null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(947077574, true, new WeatherContentLambda(1, fragment), composerImpl, 54),
                        composerImpl, 805306368, 3546);
            }
        }
        return Unit.INSTANCE;
    }
}
