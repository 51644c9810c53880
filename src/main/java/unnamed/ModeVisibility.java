package unnamed;

/**
 * Visibility that follows a boolean mode value: true while the mode is on. It hears the mode's
 * changes, so a bound visible property follows it.
 */
public class ModeVisibility implements Listenable {

    private final Listenable mode;

    public ModeVisibility(final Listenable mode) {
        this.mode = mode;
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(Boolean.TRUE.equals(mode.getValue()));
    }

    @Override
    public boolean isObservable() {
        return mode.isObservable();
    }

    @Override
    public void addListener(final EventListener listener) {
        mode.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        mode.removeListener(listener);
    }
}
