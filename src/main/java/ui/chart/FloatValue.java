/*
 * Wraps one float with equality decided by ==.
 */
package ui.chart;

public final class FloatValue {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // == makes 0.0f equal -0.0f, while NaN equals nothing, so two holders of NaN match only
        // when they are the same object.
        if (this != obj) {
            if (obj instanceof FloatValue) {
                float other = ((FloatValue) obj).value;
                if (this.value == other) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both zeros take this branch, which keeps hashing consistent with equals.
        return this.value == 0.0f ? Float.hashCode(0.0f) : Float.hashCode(this.value);
    }
}
