/*
 * Declares an empty interface with no methods or constants.
 */
package timeline;

public interface TimelineMarker {
}
