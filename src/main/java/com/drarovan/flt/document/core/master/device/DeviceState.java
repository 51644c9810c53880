package com.drarovan.flt.document.core.master.device;

/**
 * The state a device keeps while it runs: whether it is active.
 */
public class DeviceState {

    private boolean active;

    protected DeviceState() {
    }

    public static DeviceState create() {
        return new DeviceState();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // The voice settings and the modulation target in force while the device is scheduled (the
    // device answers its effective values from here then).
    private boolean polyphonic;
    private boolean voiceStacking;
    private boolean parallel;
    private final LiveTarget targetSlot = new LiveTarget();

    public boolean isPolyphonic() {
        return polyphonic;
    }

    public void setPolyphonic(boolean polyphonic) {
        this.polyphonic = polyphonic;
    }

    public boolean isVoiceStacking() {
        return voiceStacking;
    }

    public void setVoiceStacking(boolean voiceStacking) {
        this.voiceStacking = voiceStacking;
    }

    public boolean isParallel() {
        return parallel;
    }

    public void setParallel(boolean parallel) {
        this.parallel = parallel;
    }

    public LiveTarget getTargetSlot() {
        return targetSlot;
    }

    /** The modulation target of the live state, with its pending and marked flags. */
    public static final class LiveTarget {
        private ModulationTarget target;
        private boolean pending;
        private boolean marked;

        public ModulationTarget getTarget() {
            return target;
        }

        public void setTarget(ModulationTarget target) {
            this.target = target;
        }

        public boolean isPending() {
            return pending;
        }

        public void setPending(boolean pending) {
            this.pending = pending;
        }

        public boolean isMarked() {
            return marked;
        }

        public void setMarked(boolean marked) {
            this.marked = marked;
        }
    }
}
