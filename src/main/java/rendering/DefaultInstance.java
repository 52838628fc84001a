/*
 * Exposes one shared instance through INSTANCE; the class has no state or methods.
 */
package rendering;

public final class DefaultInstance
{
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
