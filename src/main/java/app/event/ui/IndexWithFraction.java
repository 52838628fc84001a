/*
 * Value object pairing an int index with a float fraction, with equality, hash and text over both
 * fields.
 */
package app.event.ui;

public final class IndexWithFraction {
    public final int index;
    public final float fraction;

    /**
     * Arguments come in (fraction, index) order, the reverse of the field order, so new
     * IndexWithFraction(0.5f, 3) has index 3 and fraction 0.5.
     */
    public IndexWithFraction(float f, int i) {
        this.index = i;
        this.fraction = f;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexWithFraction)) {
            return false;
        }
        IndexWithFraction indexWithFraction = (IndexWithFraction) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals in line with Float.hashCode.
        return this.index == indexWithFraction.index && Float.compare(this.fraction, indexWithFraction.fraction) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.fraction) + (Integer.hashCode(this.index) * 31);
    }

    public String toString() {
        return "IndexWithFraction(index=" + this.index + ", fraction=" + this.fraction + ")";
    }
}
