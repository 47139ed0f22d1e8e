/*
 * Abstract event with a payload, an optional integer code and a priority; of builds a code-less
 * event with Priority.DEFAULT.
 */
package d.b.events;

public abstract class Event<T> {
    /**
     * Throws NullPointerException for a null payload, through EventImpl's check.
     */
    public static <T> Event<T> of(T payload) {
        return new EventImpl<>(null, payload, Priority.DEFAULT);
    }

    public Event() {
    }

    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();
}
