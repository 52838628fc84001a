/*
 * A singleton holder with no state, reached through its static instance.
 */
package app.scope;

public final class NoLookupHolder {

	public static final NoLookupHolder instance = new NoLookupHolder();
}
