/*
 * Exposes one shared instance through a static field and declares nothing else.
 */
package app.location;

public final class DefaultLocationHolder {
    public static final DefaultLocationHolder INSTANCE = new DefaultLocationHolder();
}
