/*
 * readResolve turns every deserialized copy into RandomSources.defaultRandom, so a DefaultRandom
 * read back from a stream is always the one shared instance.
 */
package random;

import java.io.Serializable;

public final class SerializedDefaultRandom implements Serializable {
    public static final SerializedDefaultRandom instance = new SerializedDefaultRandom();
    private static final long serialVersionUID = 0;

    private final Object readResolve() {
        return RandomSources.defaultRandom;
    }
}
