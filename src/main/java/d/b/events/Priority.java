package d.b.events;

/**
 * How urgently an Event is handled.
 */
public enum Priority {
    /**
     * This is the only value, so every Event has the same urgency.
     */
    DEFAULT
}
