package timeline;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wrapper for the header click actions.
 *
 * <p>0 runs the adapter's follow click action, any other value its profile click action.
 */
public final class HeaderClickAction implements Function0 {
    public final int field;
    public final TimelineAdapter owner;

    public HeaderClickAction(TimelineAdapter owner, int field) {
        this.field = field;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Any value other than 0, not just 1, runs the profile click.
        switch (this.field) {
            case 0:
                {
                    owner.getOnAddClick().invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    owner.getOnNoProfileClick().invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
