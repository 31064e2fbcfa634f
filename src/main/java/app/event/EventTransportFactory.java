/*
 * Declares two ways to build an event transport for a payload type, both taking a converter to
 * bytes; only the first also takes a policy.
 */
package app.event;

public interface EventTransportFactory {
    <T> EventTransport<T> createTransport(
            String className,
            Class<T> type,
            EventPolicy policy,
            EventTransformer<T, byte[]> converter);

    @Deprecated <T> EventTransport<T> createLegacyTransport(
            String className,
            Class<T> type,
            EventTransformer<T, byte[]> converter);
}
