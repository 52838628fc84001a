// Stands in for the Kotlin standard library's FallbackThreadLocalRandom: one java.util.Random per thread.
package random;

import java.util.Random;

public final class LegacyRandom extends RandomProvider {
    private final ThreadLocal<Random> perThread = ThreadLocal.withInitial(Random::new);

    @Override
    public Random random() {
        return perThread.get();
    }
}
