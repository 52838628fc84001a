/*
 * TrackingFilterState subclass whose shared INSTANCE sets only the sixth of its eight flags to
 * true, created once at class initialization.
 */
package app.tracking;

public final class GpsTrackingFilter extends TrackingFilterState {
    public static final GpsTrackingFilter INSTANCE = new GpsTrackingFilter(false, false, false, false, false, true, false, false);

    public GpsTrackingFilter(boolean first, boolean second, boolean third, boolean fourth, boolean fifth,
            boolean sixth, boolean seventh, boolean eighth) {
        super(first, second, third, fourth, fifth, sixth, seventh, eighth);
    }
}
