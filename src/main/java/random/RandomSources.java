/*
 * Creates the shared DefaultRandom and picks platformRandom once, at class load. If ic.a_2.a is
 * 33, LegacyRandom is chosen; if it is null or 34, pc.a_2 is chosen.
 */
package random;

public abstract class RandomSources {
    public static final DefaultRandom defaultRandom;
    public static final RandomProvider platformRandom;

    static {
        defaultRandom = new DefaultRandom();
        Integer num = ic.a_2.a;
        platformRandom = !(num != null && num.intValue() < 34) ? new pc.a_2() : new LegacyRandom();
    }
}
