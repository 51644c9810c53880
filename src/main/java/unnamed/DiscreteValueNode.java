package unnamed;

/**
 * A numeric atom whose value is one of a list of steps.
 */
public abstract class DiscreteValueNode extends NumericValueAtom implements DiscreteValue {
}
