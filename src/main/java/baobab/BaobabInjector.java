package baobab;

/**
 * Injector of one service: a marker with no members, which the service component implements.
 */
public interface BaobabInjector {
}
