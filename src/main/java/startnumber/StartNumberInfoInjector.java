package startnumber;

/**
 * Injector of the start number info sheet: a marker with no members, which the screen component
 * implements (through sponsors.StartNumberInfoInjector).
 */
public interface StartNumberInfoInjector {
}
