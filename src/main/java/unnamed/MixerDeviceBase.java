package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import com.drarovan.flt.document.core.master.device.DeviceDescriptor;
/**
 * Base of the fixed devices of a mixer channel, such as the post-fader chain: a named device that
 * a track creates once. It is what drops on and clicks at its place in the track reach.
 */
public abstract class MixerDeviceBase extends Group implements DropHandler, DeviceHitTarget, DeviceEditorTarget {

    /** The device's name, fixed at creation. */
    protected String name;
    private boolean created;

    /** The identity a mixer device is shown with. */
    public final class DeviceIdentity {
        public String getDisplayName() {
            return name;
        }
    }

    protected MixerDeviceBase() {
    }

    protected void initMixerDevice(String name) {
        assert Asserts.check(name != null);
        initialize();
        this.name = name;
    }

    protected void finishCreate() {
        created = true;
    }

    public boolean isValid() {
        return created && name != null;
    }

    public DeviceIdentity getDeviceIdentity() {
        return new DeviceIdentity();
    }

    public void validate() throws InvariantFailedException {
        if (name == null) {
            throw new InvariantFailedException("mixer device without a name");
        }
    }

    public abstract LabelValue getLabel();

    public abstract DeviceDescriptor getDescriptor();

    public abstract DropHandler createDropHandler(Track2 track, PresetSpec spec);

    public abstract PresetLoader getPresetLoader(PresetRef ref);

    public abstract DeviceHitTarget createHitTarget(Track2 track, PresetSpec spec);

    public abstract PresetBrowser getPresetBrowser(PresetRef ref);

    public abstract DeviceEditorTarget createEditor(Track2 track, PresetSpec spec);
}
