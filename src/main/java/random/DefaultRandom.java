/*
 * Serializes as SerializedDefaultRandom.instance through writeReplace, so a stream never holds
 * this object's own fields.
 */
package random;

import java.io.Serializable;

@SuppressWarnings("serial")
public final class DefaultRandom extends RandomSources implements Serializable {
    private final Object writeReplace() {
        return SerializedDefaultRandom.instance;
    }
}
