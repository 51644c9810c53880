package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceLayer;
import com.drarovan.ramona.core.Group;

/**
 * A modulator inside a device: it modulates the target in its target slot, and follows the
 * device's layers and voice mode.
 */
public class DeviceModulator extends Modulator {

    /**
     * The slot naming what the modulator modulates.
     */
    public static final class Slot implements TargetSlot {
        private Object target;

        @Override
        public Object getTarget() {
            return target;
        }

        public void setTarget(Object target) {
            this.target = target;
        }
    }

    private final Slot targetSlot = new Slot();
    private boolean parallel;
    private boolean polyphonic;
    private boolean voiceStacking;

    protected DeviceModulator() {
    }

    public static DeviceModulator create() {
        return new DeviceModulator();
    }

    public Slot getTargetSlot() {
        return targetSlot;
    }

    /** Drops the target when it lies in the removed layer. */
    public void onLayerRemoved(DeviceLayer layer) {
        final Object target = targetSlot.getTarget();
        if (target == layer || (target instanceof Group && ((Group) target).findAncestor(DeviceLayer.class) == layer)) {
            targetSlot.setTarget(null);
        }
    }

    /** Brings the modulator in line with its device after a change: a target that is gone is dropped. */
    public void arrange() {
        final Object target = targetSlot.getTarget();
        if (target instanceof Group && ((Group) target).isDisposed()) {
            targetSlot.setTarget(null);
        }
    }

    /** Whether the modulator runs per voice, as its device does. */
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
}
