package app.event;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

/**
 * @param <T> 数据载体.
 */
@AutoValue
public abstract class Event<T> {

    /**
     * 构造<code>Event</code>实例.
     *
     * @param code    数据标识.
     * @param payload 数据.
     * @return <code>Event</code>实例.
     */
    public static <T> Event<T> ofDefault(int code, T payload) {
        // The int code is boxed to Integer. Only ofHighest leaves the code null.
        return new EventValue<>(code, payload, Priority.DEFAULT);
    }

    /**
     * 构造<code>Event</code>实例.
     *
     * @param code    数据标识.
     * @param payload 数据.
     * @return <code>Event</code>实例.
     */
    public static <T> Event<T> ofVeryLow(int code, T payload) {
        return new EventValue<>(code, payload, Priority.VERY_LOW);
    }

    /**
     * 构造<code>Event</code>实例.
     * <code>code</code>默认为{@code null}.
     *
     * @param payload 数据.
     * @return <code>Event</code>实例.
     */
    public static <T> Event<T> ofHighest(T payload) {
        // Events made here carry a null code, so callers must check getCode() for null before
        // unboxing it.
        return new EventValue<>(null, payload, Priority.HIGHEST);
    }

    /**
     * @return 数据标识.
     */
    public abstract Integer getCode();

    /**
     * @return 数据.
     */
    public abstract T getPayload();

    /**
     * @return 优先级
     */
    public abstract Priority getPriority();
}
