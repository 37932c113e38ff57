package app.order;

import rx.Subscriber;
import tuple.EventPair;

/**
 * Receives DeviceEventBus's (key, payload) pairs.
 */
public abstract class EventSubscriber extends Subscriber<EventPair<Integer, Object>> {
}
