package unnamed;

/**
 * What a time display shows for a position: bars, beats, ticks, the fraction of a tick and the
 * subdivision. Its listeners hear when the shown time changes; while it has listeners it listens
 * to its source through {@link #listener}.
 */
public abstract class TimeFormatModel {

    private final ChangeSupport changes = new ChangeSupport();

    /** Attached to the source while the model has listeners; tells them of each change. */
    protected final EventListener listener = event -> changes.fireValueChanged(this, event, null);

    public abstract int getBars(double position);

    public abstract int getBeats(double position);

    public abstract int getTicks(double position);

    public abstract double getFraction(double position);

    public abstract int getSubdivision(double position);

    protected abstract void attachListeners();

    protected abstract void detachListeners();

    public void addListener(EventListener l) {
        if (changes.getListenerCount() == 0)
            attachListeners();
        changes.addListener(l);
    }

    public void removeListener(EventListener l) {
        final int before = changes.getListenerCount();
        changes.removeListener(l);
        if (before > 0 && changes.getListenerCount() == 0)
            detachListeners();
    }
}
