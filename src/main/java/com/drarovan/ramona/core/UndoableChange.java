package com.drarovan.ramona.core;

/**
 * A structural change of the model that is undone as one step: begin captures the links as they
 * are and opens the step, commit closes it.
 */
public abstract class UndoableChange {

    private final LinkState state = new LinkState();
    private ChangeRecorder recorder;

    /** Captures the links the change will alter. */
    protected abstract void capture(LinkState state);

    /**
     * Opens the step named name on the target's recorder; false when the change cannot begin,
     * such as while another step of the target is open.
     */
    public boolean begin(Group target, String name) {
        if (recorder != null) {
            return false;
        }
        capture(state);
        recorder = ChangeRecorder.find(target);
        if (recorder != null) {
            recorder.beginAction(name, state.getEntries().toArray());
        }
        return true;
    }

    public void commit() {
        if (recorder != null) {
            recorder.commit();
            recorder = null;
        }
    }

    public LinkState getState() {
        return state;
    }
}
