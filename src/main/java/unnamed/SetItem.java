package unnamed;

/**
 * An item of a set that a set edit sends: the message it is sent as.
 */
public interface SetItem {
    Object getMessage();
}
