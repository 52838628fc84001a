/*
 * Supplies an object on demand through one no-argument get method.
 */
package provider;

public interface Provider
{
    Object get();
}
