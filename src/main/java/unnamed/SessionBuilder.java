package unnamed;

/**
 * Builds the state of a remote session's document: the state the session starts from is applied
 * first, and the build is finished once the session's project is registered.
 */
public class SessionBuilder {

    private final Object initialState;
    private Object state;
    private boolean finished;

    public SessionBuilder(Object initialState) {
        this.initialState = initialState;
    }

    public Object getInitialState() {
        return initialState;
    }

    public void applyState(Object state) {
        assert Assert.check(!finished);
        this.state = state;
    }

    public void finish() {
        assert Assert.check(!finished);
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    /** The state applied last, or null before any is. */
    public Object getState() {
        return state;
    }
}
