/*
 * Single-method interface that maps a value of type T to a U.
 */
package d.b.events;

public interface Transformer<T, U> {
    U transform(T value);
}
