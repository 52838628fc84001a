/*
 * Because equality uses ==, 0.0f equals -0.0f, and NaN equals only the same instance.
 */
package app.floats;

// Wrapper class holding a single float value for value-based equality and hashCode
public final class FloatValue {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FloatValue)) {
            return false;
        }
        return this.value == ((FloatValue) obj).value;
    }

    @Override
    public final int hashCode() {
        // -0.0f is turned into 0.0f because Float.hashCode gives it different bits, which would
        // break equal hashes for equal objects.
        int result = Float.hashCode(this.value == 0.0f ? 0.0f : this.value);
        return Float.hashCode(Float.MAX_VALUE) + (result * 31);
    }
}
