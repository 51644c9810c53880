package com.drarovan.flt.document.core.master.device;

/**
 * The state of a device's processing, kept while the engine runs it.
 */
public class ProcessingState {

    private boolean active;

    protected ProcessingState() {
    }

    public static ProcessingState create() {
        return new ProcessingState();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
