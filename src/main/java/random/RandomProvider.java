/*
 * Base for random sources that hand out a java.util.Random through random().
 */
package random;

import java.util.Random;

public abstract class RandomProvider extends RandomSources {

    public abstract Random random();
}
