package unnamed;

/**
 * A value that moves in steps (an index, an enum, a toggle) rather than continuously; dragging
 * such a value uses a fixed fine scale.
 */
public interface DiscreteValue {
}
