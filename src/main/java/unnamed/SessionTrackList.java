package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * The tracks of a session's project, at every depth, as a list the session shows; refreshing a
 * track tells the list's listeners that the track changed.
 */
public class SessionTrackList extends AbstractList {
    private final Project project;
    private final ListenerSupport listeners = new ListenerSupport();

    public SessionTrackList(final Project project) {
        this.project = project;
    }

    private List tracks() {
        return project.getTracks(true);
    }

    @Override
    public Object get(final int index) {
        return tracks().get(index);
    }

    @Override
    public int size() {
        return tracks().size();
    }

    public void addListener(final EventListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(final EventListener listener) {
        listeners.removeListener(listener);
    }

    /** The track changed (its devices, say): the listeners hear it as the list's changed value. */
    public void refresh(final Object track) {
        listeners.fireValueChanged(this, track, track);
    }
}
