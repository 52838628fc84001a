package apple;

/**
 * Injector of one screen: a marker with no members, which the activity component implements.
 */
public interface AppleInjector {
}
