package tracking;

/**
 * Entry point of the tracking map screen into the screen component: the component implements it,
 * so the screen's Hilt base can cast the component to it before it injects the screen.
 */
public interface TrackingMapFragment_GeneratedInjector {
}
