package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorLookup;

import java.util.HashMap;

/**
 * Base of the trackers that watch a project for changed devices, tracks and clips: it gives each
 * tracker a serial id, copies it, and knows the project's engine once attached. Subclasses report
 * their state through the getters below.
 */
public abstract class TrackerBase extends com.drarovan.ramona.core.Group implements Cloneable {

    private static int nextSerialId = 1;

    private int serialId;
    private boolean initialized;
    private Project project;

    protected TrackerBase() {
    }

    /** Ends construction: the tracker gets its serial id. */
    protected void completeInit() {
        assert !initialized;
        initialized = true;
        synchronized (TrackerBase.class) {
            serialId = nextSerialId++;
        }
    }

    /** The tracker's serial id; 0 before construction ended. */
    public int getSerialId() {
        return serialId;
    }

    /** A copy of the tracker, of its own class, with its own serial id. */
    public <T extends TrackerBase> T copy() {
        try {
            final TrackerBase copy = (TrackerBase) super.clone();
            copy.initialized = false;
            copy.completeInit();
            return (T) copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Attaches the tracker to project, whose engine it runs its scans on. */
    public void onAttach(final Project project) {
        setProject(project);
    }

    /** The project the tracker belongs to, whose engine runs its updates. */
    public void setProject(final Project project) {
        this.project = project;
    }

    /** The engine of the project the tracker is attached to, or null. */
    protected ProcessorLookup getEngine() {
        return project != null ? ProcessorLookup.find(project) : null;
    }

    public abstract Context2 copyAsContext();

    public abstract Group copyAsGroup();

    public abstract void reset();

    public abstract boolean isActive();

    public abstract Listenable getFinishedState();

    public abstract Listenable getReadyState();

    public abstract Listenable getOwnedState();

    public abstract Listenable getChangedState();

    public abstract Listenable getPrimaryToggle();

    public abstract Listenable getSecondaryToggle();

    public abstract Listenable getOutputFlag();

    public abstract Listenable getInputFlag();

    public abstract Listenable getSelectionFlag();

    public abstract Listenable getVisibleFlag();

    public abstract Listenable getLockedFlag();

    public abstract int getStartIndex();

    public abstract int getEndIndex();

    public abstract int getStepIndex();

    public abstract int getGridIndex();

    public abstract int getRangeIndex();

    public abstract int getDeviceIndex();

    public abstract int getTrackIndex();

    public abstract int getClipIndex();

    public abstract int getPadIndex();

    public abstract int getSequenceIndex();

    public abstract HashMap getDeviceUuidMap();

    public abstract HashMap getTrackUuidMap();

    public abstract HashMap getClipUuidMap();

    public abstract HashMap getPendingUuidMap();

    private int sequenceIndexBase;

    /** The owner of the given type: the attached project, or else the nearest such ancestor. */
    public <T> T getOwner(final Class<T> type) {
        if (type.isInstance(project)) {
            return type.cast(project);
        }
        return findAncestor(type);
    }

    /** Makes the sequence index counted so far the base that later sequences count from. */
    protected void shiftSequenceIndexBase() {
        sequenceIndexBase = getSequenceIndex();
    }

    /** Updates may run while the tracker is not disposed. */
    protected boolean canUpdate() {
        return !isDisposed();
    }

    /** Runs a scheduled update: the tracker derives its flags again from its counts. */
    protected void applyUpdate() {
        updateFlags();
    }

    /** Derives the tracker's flags from its counts. */
    public abstract void updateFlags();
}
