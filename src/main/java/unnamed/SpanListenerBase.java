package unnamed;

/**
 * Base of listeners on the spans of a timed element.
 */
public interface SpanListenerBase {
}
