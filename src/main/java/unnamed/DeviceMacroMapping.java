/*
 * Records one modulation link between the document's master macro and a modulatable device, so
 * that it can be replayed on other chains. It stores the device's path (or its grid position and
 * name when it is a child device), resolvers between the two chains in both directions, and the
 * amount divided by the document unit's scale. findPresetFor goes from a device to the macro
 * target through forwardMap and macroPath, and findDeviceFor goes back through reverseMap. The
 * apply methods scale the amount to the found target's own scale and do nothing when the lookup
 * fails.
 */
package unnamed;

import com.drarovan.base.geom.Vector2;
import com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.ChildDevice;
import com.drarovan.flt.document.core.master.device.ModulatableDevice;
import com.drarovan.flt.document.core.master.device.ModulationMapping;

public class DeviceMacroMapping {
    private final DeviceResolver forwardMap;
    private final DeviceResolver reverseMap;
    /**
     * Grid position of a child device, or null when the device is not a child; findDeviceFor uses
     * it to choose its lookup.
     */
    private final Vector2 range;

    private final String devicePath;

    private final String macroPath;

    // amount relative to the target's scale, within -1..1
    private final double normalizedAmount;

    public DeviceMacroMapping(ModulationMapping mapping) {
        ModulationTarget master_macro = mapping.getDocument().getMaster();
        assert AssertUtil2.check(master_macro != null);
        ChainDevice macro_tracks = master_macro.getContainer();
        ModulatableDevice modulatable = mapping.getTarget();
        ChainDevice device_tracks = modulatable.getContainer();
        ChildDevice child_device = (ChildDevice) modulatable.getAs(ChildDevice.class);
        // When the device is a child, its path is its name within the child; otherwise it is its
        // path in its chain.
        if (child_device != null) {
            this.range = new Vector2(child_device.getX(), child_device.getY());
            this.devicePath = child_device.nameOf((NamedValue) modulatable);
        } else {
            this.range = null;
            this.devicePath = device_tracks.pathOf(modulatable);
        }
        this.forwardMap = macro_tracks.relativeTo(device_tracks);
        this.reverseMap = device_tracks.relativeTo(macro_tracks);
        this.macroPath = macro_tracks.pathOf(master_macro);
        // With an amount of 0.5 and a unit scale of 2, this stores 0.25.
        this.normalizedAmount = mapping.getAmount() / mapping.getDocument().getUnit().getScale();
        assert AssertUtil2.check(this.normalizedAmount >= -1.0d && this.normalizedAmount <= 1.0d);
    }

    public void applyToPreset(ModulatableDevice device) {
        ModulationTarget result = findPresetFor(device);
        if (result != null) {
            // A stored 0.25 applied to a target whose scale is 4 sets an amount of 1.0.
            device.setModulationAmount(result, this.normalizedAmount * result.getAmountSpec().getScale());
        }
    }

    public ModulationTarget findPresetFor(ModulatableDevice device) {
        ChainDevice device_tracks = device.getContainer();
        assert AssertUtil2.check(device_tracks != null);
        if (device_tracks == null) {
            return null;
        }
        ChainDevice result = (ChainDevice) this.forwardMap.lookupDevice(device_tracks);
        if (result == null) {
            return null;
        }
        try {
            ModulationTarget result2 = (ModulationTarget) result.getAs(this.macroPath, ModulationTarget.class);
            // The device must accept the found target as a source, or the link is not restored.
            if (result2 == null || !device.canAcceptSource((ModulationEndpoint) result2)) {
                return null;
            }
            return result2;
        } catch (InvalidPresetIdentifierException e) {
            return null;
        }
    }

    public ModulatableDevice findDeviceFor(ModulationTarget preset) {
        ChainDevice device_tracks = preset.getContainer();
        if (device_tracks == null) {
            return null;
        }
        assert AssertUtil2.check(device_tracks != null);
        ChainDevice result = (ChainDevice) this.reverseMap.lookupDevice(device_tracks);
        if (result == null) {
            return null;
        }
        ModulatableDevice device = null;
        if (this.range != null) {
            // The child is found by the stored x and y, and devicePath is then resolved inside it.
            ChildDevice child_device = (ChildDevice) result.getChildren().findAt(this.range.getX(), this.range.getY());
            if (child_device == null) {
                return null;
            }
            try {
                device = (ModulatableDevice) child_device.getAs(this.devicePath, ModulatableDevice.class);
            } catch (InvalidPresetIdentifierException e) {
            }
        } else {
            try {
                device = (ModulatableDevice) result.getAs(this.devicePath, ModulatableDevice.class);
            } catch (InvalidPresetIdentifierException e2) {
            }
        }
        // If getAs threw above, device is still null and the lookup ends here with null.
        if (device == null || !device.canAcceptSource((ModulationEndpoint) preset)) {
            return null;
        }
        return device;
    }

    public void applyToDevice(ModulationTarget preset) {
        ModulatableDevice device = findDeviceFor(preset);
        if (device != null) {
            device.setModulationAmount(preset, this.normalizedAmount * preset.getAmountSpec().getScale());
        }
    }
}
