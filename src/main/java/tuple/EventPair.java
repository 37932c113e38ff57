package tuple;

/**
 * A device event as DeviceEventBus posts it: the integer key that tells events apart and the payload.
 */
public class EventPair<K, V> {
    public final K first;
    public final V second;

    public EventPair(K first, V second) {
        this.first = first;
        this.second = second;
    }
}
