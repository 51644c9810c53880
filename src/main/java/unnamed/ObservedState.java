package unnamed;

/**
 * True while the host state is; listeners hear each change of it.
 */
public class ObservedState implements Listenable {
    private final HostState state;

    public ObservedState(HostState state) {
        this.state = state;
    }

    @Override
    public void addListener(EventListener listener) {
        state.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        state.removeListener(listener);
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(state.getBoolValue());
    }
}
