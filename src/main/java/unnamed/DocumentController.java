package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls an open project: it is initialized once, refreshed, saved and closed. The static
 * members move between the open projects of the active project window and keep the window that
 * was updated last.
 */
public abstract class DocumentController {

    private static final List<Object> listeners = new ArrayList<>();
    private static MainWindow activeWindow;
    private static boolean profilerShown;

    public abstract void initialize();

    public abstract com.drarovan.flt.document.core.iface.ProjectDocument getDocument();

    public abstract void refresh();

    public abstract boolean canSave();

    public abstract void cancelClose();

    public abstract boolean isSavePending();

    private static ChainSlots projects() {
        return com.drarovan.flt.app.StudioApplication.getInstance().getActiveProject();
    }

    public static void showNextProject() {
        final ChainSlots projects = projects();
        if (projects != null) {
            projects.selectNext();
        }
    }

    public static void showPreviousProject() {
        final ChainSlots projects = projects();
        if (projects != null) {
            projects.selectPrevious();
        }
    }

    public static void selectNextProject(boolean activateEngine) {
        final ChainSlots projects = projects();
        if (projects != null) {
            projects.selectNext(activateEngine);
        }
    }

    public static void selectPreviousProject(boolean activateEngine) {
        final ChainSlots projects = projects();
        if (projects != null) {
            projects.selectPrevious(activateEngine);
        }
    }

    public static void selectProject(int index, boolean activateEngine) {
        final ChainSlots projects = projects();
        if (projects != null) {
            projects.selectAt(index, activateEngine);
        }
    }

    /** The performance profiler is shown or hidden in every window. */
    public static void togglePerformanceProfiler() {
        profilerShown = !profilerShown;
    }

    /** The window was shown or changed; it is the active window from now on. */
    public static void update(MainWindow window) {
        activeWindow = window;
    }

    public static void addListener(Object listener) {
        listeners.add(listener);
    }

    public static void removeListener(Object listener) {
        listeners.remove(listener);
    }

    /**
     * Tells the listeners that the active project view changed, as a {@link ValuePair3} of the new
     * and the old view (the window set calls it when it shows another view).
     */
    public static void fireActiveViewChanged(AbstractDocumentView next, AbstractDocumentView previous) {
        final ValuePair3 change = new ValuePair3(DocumentController.class, next, previous);
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof EventListener) {
                ((EventListener) listener).eventOccurred(change);
            }
        }
    }

    /** The track list (display profile) the active window set is laid out from; null without one. */
    public static TrackList getCurrentView() {
        final ChainSlots projects = projects();
        return projects != null ? projects.getOwner() : null;
    }

    /** The project view of the active window set; null while it shows none. */
    public static AbstractDocumentView getActiveView() {
        final ChainSlots projects = projects();
        return projects != null ? projects.getCurrentView() : null;
    }
}
