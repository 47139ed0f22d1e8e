/*
 * Package-private value implementation of Event. The constructor rejects a null payload or
 * priority, while code may be null. Equality and hashing both cover all three fields.
 */
package d.b.events;

final class EventImpl<T> extends Event<T> {
    private final Integer code;
    private final T payload;
    private final Priority priority;

    EventImpl(Integer code, T payload, Priority priority) {
        this.code = code;
        // Payload is checked before priority, so when both are null the message says "Null
        // payload".
        if(payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            if(priority == null) {
                throw new NullPointerException("Null priority");
            } else {
                this.priority = priority;
            }
        }
    }

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public T getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(other instanceof Event) {
            Event otherEvent = (Event)other;
            // Compares through getters against any Event, with a null-aware test on code only,
            // since payload and priority can never be null here.
            return (this.code == null?otherEvent.getCode() == null:this.code.equals(otherEvent.getCode()))&& this.payload.equals(otherEvent.getPayload())&& this.priority.equals(otherEvent.getPriority());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = this.code == null ? 0 : this.code.hashCode();
        // Mixes each field in by multiplying by 1000003 and XOR-ing; with a null code this starts
        // from 1000003 * 1000003, which wraps around in int arithmetic before the payload hash is
        // XOR-ed in.
        hash = (hash ^ 1000003) * 1000003 ^ this.payload.hashCode();
        hash = hash * 1000003 ^ this.priority.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
