/*
 * Joins w_2 and Closeable into one engine type and adds no members.
 */
package engine;

import java.io.Closeable;

import app.coroutine2.w_2;

public interface Engine extends w_2, Closeable {

}
