/*
 * Declares no members; GpsConverters implements it, which gives that class this shared type.
 */
package app.data.db2;

public interface EventCacheApi {
}
