/*
 * Concrete immutable Event holding an optional code, a required payload and a required priority,
 * compared, hashed and printed by those three values.
 */
package app.event;

import com.google.android.datatransport.Priority;

import java.util.Objects;

public final class EventValue<T> extends Event<T> {

    public final Integer code;
    public final T payload;
    public final Priority priority;

    public EventValue(Integer code, T payload, Priority priority) {
        this.code = code;
        // Only code may be null, and payload and priority throw here so later methods can
        // dereference them.
        this.payload = Objects.requireNonNull(payload, "Null payload");
        this.priority = Objects.requireNonNull(priority, "Null priority");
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
    public Priority getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any Event, comparing through its getters; a null code matches only another null
        // code.
        if (obj instanceof Event) {
            Event<?> that = (Event<?>) obj;
            return (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
                    && this.payload.equals(that.getPayload())
                    && this.priority.equals(that.getPriority());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Each field multiplies the running value by 1000003 and then XORs its hash in, with a
        // null code adding 0.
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
                + "code=" + code + ", "
                + "payload=" + payload + ", "
                + "priority=" + priority
                + "}";
    }
}
