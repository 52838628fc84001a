package sponsors;

/**
 * Injector of one screen: a marker with no members, which the screen component implements.
 */
public interface StartNumberInfoInjector extends startnumber.StartNumberInfoInjector {
}
