/*
 * Holds one immutable event made of a code, a payload and a priority. The constructor rejects a
 * null payload or a null priority, but a null code is allowed. Equality and hashing cover all
 * three fields, and equals accepts any EventBase by comparing through its getters.
 */
package app.event;

/**
 * Immutable implementation of {@code EventBase<T>}.
 */
final class EventValue<T> extends EventBase<T> {
    private final Integer code;
    private final T payload;
    private final EventPriority priority;

    /* package */ EventValue(Integer code, T payload, EventPriority priority) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public T getPayload() {
        return payload;
    }

    @Override
    public EventPriority getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventBase) {
            EventBase<?> that = (EventBase<?>) o;
            // A null code equals only a null code. Payload and priority are compared directly
            // because the constructor guarantees they are non-null.
            return ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
                    && this.payload.equals(that.getPayload())
                    && this.priority.equals(that.getPriority());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying and then XORing, so field order changes the
        // result. With a null code, h$ is 1000003 after the first step, and the next multiply
        // overflows int before the payload hash is XORed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : code.hashCode();
        h$ *= 1000003;
        h$ ^= payload.hashCode();
        h$ *= 1000003;
        h$ ^= priority.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Event{"
                + "code=" + code
                + ", payload=" + payload
                + ", priority=" + priority
                + "}";
    }

}
