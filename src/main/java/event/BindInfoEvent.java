package event;

/**
 * The bound bracelet changed.
 */
public class BindInfoEvent {
}
