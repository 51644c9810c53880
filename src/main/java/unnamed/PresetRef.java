package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceMapping;
import com.drarovan.flt.prefs.PresetEntry;
import java.util.HashMap;
import java.util.Map;

/**
 * Captures the state of a device into a preset: each value and node of the device gives a state through its visit method.
 */
public class PresetRef {
    private final com.drarovan.flt.document.core.master.device.Device device;
    private final Map entries = new HashMap();
    private boolean session = true;

    public PresetRef(final com.drarovan.flt.document.core.master.device.Device device) {
        this.device = device;
    }

    /** The device whose state the preset captures. */
    public com.drarovan.flt.document.core.master.device.Device getDevice() {
        return device;
    }

    public com.drarovan.flt.document.core.master.device.Device getTarget() {
        return device;
    }

    /** Whether the preset keeps the state of the browser session. */
    public boolean includesSession() {
        return session;
    }

    public void setIncludesSession(final boolean session) {
        this.session = session;
    }

    /** Records the preset entry for the device that the mapping maps. */
    public void put(final DeviceMapping mapping, final PresetSlotEntry entry) {
        entries.put(mapping.getKey(), entry);
    }

    /** The preset entry of the mapped device, or null. */
    public PresetSlotEntry resolve(final DeviceMapping mapping) {
        return (PresetSlotEntry) entries.get(mapping.getKey());
    }

    protected DecimalState visit(final DecimalParameter parameter, final double value) {
        final DecimalState state = new DecimalState();
        state.setId(parameter.getId());
        state.setValue(value);
        return state;
    }

    protected NamedIndexedItem visit(final IntegerParameter parameter, final int value) {
        return NamedIndexedItem.create(String.valueOf(parameter.getId()), value);
    }

    protected EnumState visit(final AtomPrototype parameter, final int value) {
        final EnumState state = new EnumState();
        state.setId(parameter.getId());
        state.setValue(value);
        return state;
    }

    protected BooleanState visit(final BooleanParameter parameter, final boolean value) {
        final BooleanState state = new BooleanState(value);
        state.setId(parameter.getId());
        return state;
    }

    public ContentState visit(final ContentProperty target) {
        final ContentState state = new ContentState();
        state.setId(target.getId());
        return state;
    }

    public ModulationState visit(final ModulationEntry state) {
        final ModulationState result = new ModulationState();
        result.setPath(String.valueOf(state));
        return result;
    }

    /** The preset entry of a device in a slot; the base captures none. */
    public PresetEntry visit(final com.drarovan.flt.document.core.master.device.DeviceSlot slot,
        final com.drarovan.flt.document.core.master.device.Device device)
    {
        return null;
    }
}
