/*
 * Load handler for swapping a chain device for one loaded by definition, or for loading a preset
 * into it. When a device arrives, the swap only goes ahead if the device still sits under the
 * DeviceHost captured at construction. It then either morphs the old device into the new one, when
 * MorphRegistry knows a morph between the two definitions, or replaces it outright. In both cases
 * the completion callback is passed on.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.device.DeviceDefinition;
import com.drarovan.flt.document.file.DocumentFile;
import com.drarovan.flt.library.metadata.master.PresetMetadata;

import unnamed.Completion;
import unnamed.LoadHandler;
import unnamed.LoadResult;
import unnamed.Morph;
import unnamed.MorphRegistry;
import unnamed.PresetData;
import unnamed.PresetSource;
import unnamed.Project;

class DeviceSwapHandler extends LoadHandler {
    final DeviceHost owner;
    final Completion callback;
    final ChainDevice device;

    DeviceSwapHandler(final ChainDevice device, final Project project, final DeviceDefinition definition, final boolean loading, final DeviceHost owner, final Completion callback) {
        super(project, definition, loading);
        this.device = device;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected DeviceDefinition currentDevice() {
        return this.device.getDefinition();
    }

    @Override
    protected void onDeviceAdded(final LoadResult result) {
        final ChainDevice target = (ChainDevice) result.getObject();
        // The host is looked up again at load time. If the device has moved to another host or
        // lost its host since the load began, the loaded device is not used.
        final DeviceHost other = (DeviceHost) this.device.getHead(DeviceHost.class);
        if (other == this.owner) {
            // A matching morph builds the target from the old device. Both devices are cast to
            // ModuleDevice, so the morph path needs module devices.
            final Morph morph = MorphRegistry.findMatch(this.device.getDefinition(), target.getDefinition());
            if (morph != null) {
                morph.createTarget((ModuleDevice) this.device, (ModuleDevice) target, this.callback);
            } else {
                // With no matching morph, the device is replaced directly, with the flag set to
                // false.
                this.device.replaceDevice(target, false, this.callback);
            }
        }
    }

    @Override
    protected void onPresetLoaded(final LoadResult set) {
        // The loaded object must be a PresetSource. Its preset data, file and metadata are
        // assigned to the device with the flag set to true.
        final unnamed.DevicePreset entries = ((PresetSource) set.getObject()).getPresetData();
        final DocumentFile nameObject = set.getFile();
        final PresetMetadata metadata = set.getMetadata();
        this.device.assignPreset(entries, nameObject, metadata, true);
    }
}
