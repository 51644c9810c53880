package unnamed;

/**
 * An item whose value comes from a parameter owner, such as an attenuator, whose range a label
 * can describe.
 */
public interface SourcedValue extends Value {

    /** The owner the item's value comes from. */
    ParameterOwner getSource();
}
