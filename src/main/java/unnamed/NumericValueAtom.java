package unnamed;

/**
 * An atom of a device whose value is a number.
 */
public abstract class NumericValueAtom extends BaseObject {
}
