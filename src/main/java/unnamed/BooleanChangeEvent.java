package unnamed;

/**
 * TODO
 */
public interface BooleanChangeEvent {
}
