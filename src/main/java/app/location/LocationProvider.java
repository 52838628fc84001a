/*
 * Declares a single method, getLocation, which returns a BaseViewHolder.
 */
package app.location;

public interface LocationProvider {
    BaseViewHolder getLocation();
}
