package unnamed;

/**
 * An item of a list that can be put back to its first state.
 */
public interface ListItem {

    void reset();
}
