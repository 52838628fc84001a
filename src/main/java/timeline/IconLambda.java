/*
 * Draws a painter loaded through TimelineHeaderComposables.loadPainter, or skips the work when
 * Compose reports that nothing changed.
 */
package timeline;

import androidx.compose.material3.v0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import composables.TimelineHeaderComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose lambda that draws the header icon.
public final class IconLambda implements Function2 {
    /**
     * The lambda holds no state, so one shared instance serves every caller.
     */
    public static final IconLambda INSTANCE = new IconLambda();

    @Override
    public final Object invoke(Object p0, Object obj2) {
        Composer composer = (Composer) p0;
        ComposerImpl skipping;
        // When the low two bits of the changed mask are 2, no argument changed; if the composer is
        // also skipping, the whole group is reused.
        if ((((Number) obj2).intValue() & 3) == 2 && (skipping = (ComposerImpl) composer).getSkipping()) {
            skipping.skipToGroupEnd();
        } else {
            androidx.compose.material3.p_2.a(TimelineHeaderComposables.loadPainter(2131231488, 0, composer),
                    androidx.compose.foundation.layout.c_2.h(Modifier.Companion, v0.a), 0L, composer, 48, 8);
        }
        return Unit.INSTANCE;
    }
}
