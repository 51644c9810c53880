package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceFacet;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.Map;

/**
 * A reference from one object of the model to a device: either to the modulation target itself,
 * or by name, as read from a stored document or found on a channel, until it is resolved.
 */
public class DeviceReference extends Group implements Locator {

    private ModulationTarget target;
    private Object documentId;
    private DeviceFacet facet;
    private String deviceName;
    private String presetName;
    private DeviceType deviceType;

    protected DeviceReference() {
    }

    public static DeviceReference forTarget(final ModulationTarget target) {
        final DeviceReference reference = new DeviceReference();
        reference.target = target;
        return reference;
    }

    /** A reference by the name of a device, and of its preset, in the given document. */
    public static DeviceReference of(final Object documentId, final String deviceName, final String presetName) {
        final DeviceReference reference = new DeviceReference();
        reference.documentId = documentId;
        reference.deviceName = deviceName;
        reference.presetName = presetName;
        return reference;
    }

    /** A reference by the full name and type of a device on a channel. */
    public static DeviceReference of(final DeviceFacet facet, final String fullName, final DeviceType deviceType) {
        final DeviceReference reference = new DeviceReference();
        reference.facet = facet;
        reference.deviceName = fullName;
        reference.deviceType = deviceType;
        return reference;
    }

    /** The device referred to, or null while a reference by name is not resolved. */
    public ModulationTarget getTarget() {
        return target;
    }

    /** Whether the referred device lies inside the given device. */
    public boolean isWithin(final Context2 device) {
        for (Object node = target; node instanceof Group; node = ((Group) node).getParent()) {
            if (node == device)
                return true;
        }
        return false;
    }

    /**
     * Whether the other reference refers to the same device: the same target once resolved, else
     * the same device (and preset) name in the same document, facet and type.
     */
    public boolean matches(final DeviceReference other) {
        if (other == null)
            return false;
        if (target != null || other.target != null)
            return target == other.target;
        return java.util.Objects.equals(deviceName, other.deviceName)
            && java.util.Objects.equals(presetName, other.presetName)
            && java.util.Objects.equals(documentId, other.documentId)
            && java.util.Objects.equals(facet, other.facet)
            && deviceType == other.deviceType;
    }

    /** Whether the referred device is the context or lies inside it (a chain, a device, a track...). */
    public boolean matchesContext(final Object context) {
        for (Object node = target; node instanceof Group; node = ((Group) node).getParent()) {
            if (node == context)
                return true;
        }
        return false;
    }

    /** Whether the locator points at the referred device. */
    public boolean matchesLocator(final Locator locator) {
        return target != null && locator.getModulationTarget() == target;
    }

    /**
     * A copy of this reference that refers to the object the map gives for its target; a target
     * the map does not name is kept.
     */
    public Locator remap(final Map map) {
        final DeviceReference copy = new DeviceReference();
        final Object mapped = target == null ? null : map.get(target);
        copy.target = mapped instanceof ModulationTarget ? (ModulationTarget) mapped : target;
        copy.documentId = documentId;
        copy.facet = facet;
        copy.deviceName = deviceName;
        copy.presetName = presetName;
        copy.deviceType = deviceType;
        return copy;
    }

    @Override
    public String toString() {
        return target != null ? "DeviceReference(" + target + ")"
            : "DeviceReference(" + deviceName + (presetName == null ? "" : " / " + presetName) + ")";
    }
}
