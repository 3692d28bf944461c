/*
 * Declares a generic callback type that has no methods of its own.
 */
package app.callbacks;

public interface ApiCallback<T> {
}
