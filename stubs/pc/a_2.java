// Stands in for the Kotlin standard library's PlatformThreadLocalRandom: the current thread's ThreadLocalRandom.
package pc;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class a_2 extends random.RandomProvider {
    @Override
    public Random random() {
        return ThreadLocalRandom.current();
    }
}
