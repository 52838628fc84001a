/*
 * Marks an average line at a fixed x of 6.5; every instance equals every other and all share one
 * constant hash.
 */
package app.event.ui;

public final class AverageLineMarker {
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AverageLineMarker)) {
            return false;
        }
        ((AverageLineMarker) obj).getClass();
        // The constant is compared with itself, so this is always true for any AverageLineMarker.
        return Double.compare(6.5d, 6.5d) == 0;
    }

    public int hashCode() {
        return Double.hashCode(6.5d);
    }

    public String toString() {
        return "AverageLine(xValue=6.5)";
    }
}
