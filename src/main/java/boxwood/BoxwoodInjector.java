package boxwood;

/**
 * Injector of one service: a marker with no members, which the service component implements.
 */
public interface BoxwoodInjector {
}
