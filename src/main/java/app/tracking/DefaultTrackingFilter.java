/*
 * TrackingFilterState subclass whose shared INSTANCE passes false for all eight flags.
 */
package app.tracking;

public final class DefaultTrackingFilter extends TrackingFilterState {
    /**
     * Created once at class initialization; other flag combinations need the public constructor.
     */
    public static final DefaultTrackingFilter INSTANCE = new DefaultTrackingFilter(false, false, false, false, false, false, false, false);

    public DefaultTrackingFilter(boolean first, boolean second, boolean third, boolean fourth, boolean fifth,
            boolean sixth, boolean seventh, boolean eighth) {
        super(first, second, third, fourth, fifth, sixth, seventh, eighth);
    }
}
