package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The state an editor context keeps beside its selection: the timeline settings its widgets read,
 * and whether an edit changed something that is not saved yet.
 */
public class EditorContextState implements ViewState {

    private static final Map<Object, EditorContextState> STATES = new WeakHashMap<>();

    private final TimelineSettings settings = new TimelineSettings();
    private boolean dirty;

    /** The state of the owner (a context or view), created on first use and kept while it lives. */
    public static synchronized EditorContextState of(final Object owner) {
        return STATES.computeIfAbsent(owner, key -> new EditorContextState());
    }

    @Override
    public TimelineSettings getSettings() {
        return settings;
    }

    @Override
    public boolean isDirty() {
        return dirty;
    }

    @Override
    public void setDirty(final boolean dirty) {
        this.dirty = dirty;
    }
}
