package unnamed;

/**
 * An index that lies outside a collection.
 */
public class IndexOutOfRangeMessage extends FailureMessage {

    public IndexOutOfRangeMessage(int index, String name, int count) {
        super(name + " = " + index + " is not a valid index of a collection of " + count);
    }
}
