/*
 * Holds a launcher slot's reported values and turns each change into an event. Every protected
 * setter compares the new value with the stored one and returns at once if they are equal.
 * Otherwise it stores the value and fires one group's ChangeSupport with a Reference naming the
 * field, then the new value, then the old one. Index and position go to value listeners, pending
 * to mode listeners, progress to range listeners, and the three launcher flags to state listeners.
 * Subclasses supply the byte layout through getByteSize, readState and writeState, and the
 * starting values through reset.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Reference;
import java.nio.ByteBuffer;

/**
 * Base of the state blocks the engine reports for a launcher slot: its index and position, whether
 * a launch is pending and how far it has progressed, and whether the launcher is active, playing
 * or recording. Listeners are told of each change by group: value, mode, state and range; edit
 * and selection listeners are kept for the blocks that report those.
 */
public abstract class StateBlockBase extends Group {

    /** Counts the listeners added to a block. */
    public static final class ListenerTracker {
        /**
         * Net count of additions over removals; it has no floor, so more removals than additions
         * make it negative.
         */
        private int count;

        public void onListenerAdded() {
            count++;
        }

        public void onListenerRemoved() {
            count--;
        }
    }

    private final ChangeSupport valueListeners = new ChangeSupport();
    private final ChangeSupport modeListeners = new ChangeSupport();
    private final ChangeSupport stateListeners = new ChangeSupport();
    private final ChangeSupport editListeners = new ChangeSupport();
    private final ChangeSupport selectionListeners = new ChangeSupport();
    private final ChangeSupport rangeListeners = new ChangeSupport();
    private final ListenerTracker tracker = new ListenerTracker();
    private int index;
    private double position;
    private boolean pending;
    private double progress;
    /**
     * Protected so subclasses can read them; assigning them directly skips the equality check and
     * fires no state event, unlike setLauncherActive, setPlaying and setRecording.
     */
    protected boolean launcherActive;
    protected boolean playing;
    protected boolean recording;
    /**
     * initialized is set by initBlock; complete copies it only when completeInit runs, so
     * isInitialized turns true only if initBlock ran before completeInit.
     */
    private boolean initialized;
    private boolean complete;

    protected StateBlockBase() {
    }

    /** The number of bytes readState reads and writeState writes. */
    public abstract int getByteSize();

    public abstract void readState(ByteBuffer buffer);

    public abstract void writeState(ByteBuffer buffer);

    public abstract void reset();

    protected void initBlock() {
        initialized = true;
    }

    /** Sets the fields to their starting values. */
    protected void initFields() {
        // Delegates to the subclass's reset, so the starting values are whatever that reset
        // assigns.
        reset();
    }

    protected void completeInit() {
        // A snapshot, not a link: calling initBlock after this leaves isInitialized false until
        // completeInit runs again.
        complete = initialized;
    }

    public boolean isInitialized() {
        return complete;
    }

    protected ListenerTracker getListenerTracker() {
        return tracker;
    }

    /** Checks that the block may still be used. */
    public void checkInvariants() throws InvariantFailedException {
        // Throws, naming the concrete subclass, once isDisposed reports true; otherwise returns
        // without checking anything else.
        if (isDisposed())
            throw new InvariantFailedException(getClass().getSimpleName() + " used after dispose");
    }

    protected void setIndex(final int value) {
        final int old = index;
        // Equal values fire nothing: with index 3, setIndex(3) returns here, while setIndex(5)
        // stores 5 and fires with new value 5 and old value 3.
        if (value == old)
            return;
        index = value;
        valueListeners.fireValueChanged(new Reference(this, "index"), Integer.valueOf(value), Integer.valueOf(old));
    }

    protected void setPosition(final double value) {
        final double old = position;
        // Compared with ==, so setting -0.0 after 0.0 fires nothing, while NaN never equals itself
        // and fires on every call that passes it.
        if (value == old)
            return;
        position = value;
        valueListeners.fireValueChanged(new Reference(this, "position"), Double.valueOf(value), Double.valueOf(old));
    }

    protected void setPending(final boolean value) {
        final boolean old = pending;
        if (value == old)
            return;
        pending = value;
        // Pending is the only field this class reports to mode listeners.
        modeListeners.fireValueChanged(new Reference(this, "pending"), Boolean.valueOf(value), Boolean.valueOf(old));
    }

    protected void setProgress(final double value) {
        final double old = progress;
        if (value == old)
            return;
        progress = value;
        // Progress changes go to range listeners, not value listeners, so a listener watching
        // index and position does not hear them.
        rangeListeners.fireValueChanged(new Reference(this, "progress"), Double.valueOf(value), Double.valueOf(old));
    }

    protected void setLauncherActive(final boolean value) {
        final boolean old = launcherActive;
        if (value == old)
            return;
        launcherActive = value;
        stateListeners.fireValueChanged(new Reference(this, "launcherActive"), Boolean.valueOf(value), Boolean.valueOf(old));
    }

    protected void setPlaying(final boolean value) {
        final boolean old = playing;
        if (value == old)
            return;
        playing = value;
        stateListeners.fireValueChanged(new Reference(this, "playing"), Boolean.valueOf(value), Boolean.valueOf(old));
    }

    protected void setRecording(final boolean value) {
        final boolean old = recording;
        if (value == old)
            return;
        recording = value;
        stateListeners.fireValueChanged(new Reference(this, "recording"), Boolean.valueOf(value), Boolean.valueOf(old));
    }

    public void addValueListener(final EventListener listener) {
        valueListeners.addListener(listener);
    }

    public void removeValueListener(final EventListener listener) {
        valueListeners.removeListener(listener);
    }

    public void addModeListener(final EventListener listener) {
        modeListeners.addListener(listener);
    }

    public void removeModeListener(final EventListener listener) {
        modeListeners.removeListener(listener);
    }

    public void addStateListener(final EventListener listener) {
        stateListeners.addListener(listener);
    }

    public void removeStateListener(final EventListener listener) {
        stateListeners.removeListener(listener);
    }

    public void addEditListener(final EventListener listener) {
        editListeners.addListener(listener);
    }

    public void removeEditListener(final EventListener listener) {
        editListeners.removeListener(listener);
    }

    public void addSelectionListener(final EventListener listener) {
        selectionListeners.addListener(listener);
    }

    public void removeSelectionListener(final EventListener listener) {
        selectionListeners.removeListener(listener);
    }

    public void addRangeListener(final EventListener listener) {
        rangeListeners.addListener(listener);
    }

    public void removeRangeListener(final EventListener listener) {
        rangeListeners.removeListener(listener);
    }
}
