/*
 * Marker fixed at x 2.0 that reports two grouped items; every instance is equal to every other and
 * all share one constant hash.
 */
package app.event.ui;

public final class GroupedMarker {

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupedMarker)) {
            return false;
        }
        ((GroupedMarker) obj).getClass();
        return Double.compare(2.0d, 2.0d) == 0;
    }

    public int hashCode() {
        // Both parts are constants, so the hash is the same for all instances, in line with
        // equals.
        return Integer.hashCode(2) + (Double.hashCode(2.0d) * 31);
    }

    public String toString() {
        return "GroupedMarker(xValue=2.0, numberOfGroupedItems=2)";
    }
}
