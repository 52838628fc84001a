package gardenia;

/**
 * Holder of a marker value; reading it initializes this class.
 */
public final class GardeniaMarker {
    public static int value;
}
