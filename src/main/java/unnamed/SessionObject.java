package unnamed;

/**
 * A session object as its type views it.
 */
public abstract class SessionObject extends SessionObjectBase implements ListItem {

    protected SessionObject() {
    }

    /** Puts the object back to its first state, as an item of a list. */
    @Override
    public void reset() {
        super.reset();
    }
}
