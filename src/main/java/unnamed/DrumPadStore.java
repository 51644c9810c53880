package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The drum pad state kept in the preferences: the list of entries the pads offer, and who holds the
 * state (the grids attached to a display, and the one grid that claimed it while active).
 */
final class DrumPadStore implements DrumPadState, DrumPadState.StateOwner {
    private final ObjectValueProperty noteList = new ObjectValueProperty(new ModulatorDefList());
    private int attachedCount;
    private int shownCount;
    private boolean claimed;
    private int session;

    /** The entries the pads start from: the note list as it stands, read-only. */
    @Override
    public Object getDefaults() {
        return Collections.unmodifiableList((List) noteList.getValue());
    }

    @Override
    public StateOwner getStateOwner() {
        return this;
    }

    @Override
    public ObjectValueProperty getNoteList() {
        return noteList;
    }

    /** The number of the current claim: it goes up each time a grid claims the state. */
    @Override
    public Object getSession() {
        return Integer.valueOf(session);
    }

    @Override
    public void onAttached() {
        shownCount++;
    }

    @Override
    public void onDeactivated() {
        if (shownCount > 0) {
            shownCount--;
        }
    }

    /** A grid claims the state anew: a new session starts. */
    @Override
    public void reset() {
        claimed = true;
        session++;
    }

    @Override
    public void release() {
        claimed = false;
    }

    @Override
    public void attach() {
        attachedCount++;
    }

    @Override
    public void detach() {
        if (attachedCount > 0) {
            attachedCount--;
        }
    }

}
