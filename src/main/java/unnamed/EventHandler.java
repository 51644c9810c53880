package unnamed;

/**
 * Listener for value and document events; the event arrives as a plain Object (usually a
 * {@link ValuePair3} of new and old value). The type argument only names what the event carries.
 *
 * @param <T> the type of value the event carries
 */
@FunctionalInterface
public interface EventHandler<T> extends EventListener {
}
