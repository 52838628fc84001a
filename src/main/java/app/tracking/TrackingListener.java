/*
 * Declares no methods, so implementing it adds only a type.
 */
package app.tracking;

public interface TrackingListener {
}
