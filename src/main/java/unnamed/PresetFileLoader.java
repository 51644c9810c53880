/*
 * Decides whether a file location is a preset and turns an already-read preset file into a
 * DevicePatch. load picks the route from the file object's runtime class: a DevicePatch is given
 * its source and returned as it is. Each plug-in preset kind is matched to installed plug-in
 * metadata, then made into a URL from the location's root, the metadata and the local file,
 * validated, and opened as a patch that starts unmodified and writable. A missing plug-in raises
 * IOException, and a failed patch creation becomes IllegalStateException.
 */
package unnamed;

import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.flt.device.DeviceModel;
import com.drarovan.flt.device.PluginDeviceModel;
import com.drarovan.flt.document.file.FileLocation;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.PluginMetadata;
import com.drarovan.flt.library.metadata.master.PluginPresetFile;
import com.drarovan.flt.library.metadata.master.Vst2PluginMetadata;
import com.drarovan.flt.library.metadata.master.Vst3PluginMetadata;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class PresetFileLoader {
    public static boolean isPresetFile(final FileLocation fileLocation) {
        // A location with a sub-path is rejected before its type is resolved.
        if (fileLocation.hasSubPath()) {
            return false;
        }

        final FileType2 resolvedType = fileLocation.getResolvedType();
        return isPresetType(resolvedType);
    }

    public static boolean isPresetType(final FileType2 fileType) {
        // The device preset type must be the exact shared instance, while any PluginPresetFileType
        // instance counts.
        return fileType == DevicePresetFileType.getInstance() || fileType instanceof PluginPresetFileType;
    }

    public static DevicePatch load(
            Object patchFile,
            final FileLocation fileLocation,
            final LocalFileLocation localFileLocation, final File folder,
            final boolean deviceBox, final DeviceModel device) throws InvalidFileHeaderException, IOException {
        // The checks run in this order and the first match wins; an object of none of these kinds
        // gives null, not an exception.
        if (patchFile instanceof DevicePatch) {
            final DevicePatch typedPatch = (DevicePatch) patchFile;
            // The same patch object is changed and returned, and folder and deviceBox are used
            // only on this branch.
            typedPatch.setSource(localFileLocation.getFile(), folder, deviceBox);
            return typedPatch;
        } else if (patchFile instanceof BaseHeader) {
            return loadVstPreset(fileLocation, localFileLocation, (BaseHeader) patchFile);
        } else if (patchFile instanceof ActivationHeader) {
            return loadVst3Preset(fileLocation, localFileLocation, (ActivationHeader) patchFile);
        } else if (patchFile instanceof PresetMetadata) {
            // The device reaches the lookup only when it is a PluginDeviceModel; any other device,
            // or null, is passed as null.
            return loadUhePreset(fileLocation, localFileLocation, (PresetMetadata) patchFile,
                    device instanceof PluginDeviceModel ? (PluginDeviceModel) device : null);
        } else if (patchFile instanceof PluginPresetFile) {
            return loadPluginPreset(fileLocation, localFileLocation, (PluginPresetFile) patchFile,
                    device instanceof PluginDeviceModel ? (PluginDeviceModel) device : null);
        }
        return null;
    }

    private static DevicePatch loadPluginPreset(
            final FileLocation fileLocation, final LocalFileLocation localFileLocation, final PluginPresetFile patchFile,
            final PluginDeviceModel device) throws IOException {
        // The plug-in is looked up from the preset's device ids, with the device passed along to
        // the lookup.
        final PluginMetadata metadata = patchFile.getDeviceIds().findPlugin(device);
        if (metadata == null) {
            throw new IOException("No plug-in found matching any of the preset device ids");
        }

        final PluginUrl uheUrl = PluginUrl.create(
                fileLocation.getRoot(),
                metadata,
                FileUrls.toFileUrl(localFileLocation.getFile())
        );

        // Validation runs before the patch is created, so whatever it throws stops the load with
        // nothing created.
        uheUrl.validate();

        try {
            final DevicePatch typedPreset = DevicePatch.create(uheUrl);
            // A patch loaded from a preset starts out unmodified and writable.
            typedPreset.setModified(false);
            typedPreset.setReadOnly(false);
            return typedPreset;
        } catch (final PatchCreationException e) {
            // The checked PatchCreationException is rethrown as an unchecked
            // IllegalStateException, so callers catching IOException do not see it.
            throw new IllegalStateException(e);
        }
    }

    private static DevicePatch loadVst3Preset(
            final FileLocation fileLocation, final LocalFileLocation localFileLocation,
            final ActivationHeader file) throws IOException {
        final String deviceId = file.getDeviceId();
        // The VST3 id is a string; when several plug-ins share it, the first in the list is used.
        final List<Vst3PluginMetadata> metadata = UndoRegistry.vst3().find(deviceId);
        if (!metadata.isEmpty()) {
            final Vst3Url url = Vst3Url.create(
                    fileLocation.getRoot(),
                    metadata.get(0),
                    FileUrls.toFileUrl(localFileLocation.getFile())
            );

            url.validate();

            try {
                final DevicePatch typedPreset = DevicePatch.create(url);
                typedPreset.setModified(false);
                typedPreset.setReadOnly(false);
                return typedPreset;
            } catch (final PatchCreationException e) {
                throw new IllegalStateException(e);
            }
        } else {
            throw new IOException("No plugin found for this VST3 preset file");
        }
    }

    private static DevicePatch loadUhePreset(
            final FileLocation fileLocation, final LocalFileLocation localFileLocation,
            final PresetMetadata file, final PluginDeviceModel device) throws IOException {
        final PluginMetadata metadata = PluginMetadataRegistry.findUhePlugin(file.getPluginName(), device);
        if (metadata == null) {
            throw new IOException("No u-he plug-in found for " + file.getPluginName());
        }

        final PluginUrl uheUrl = PluginUrl.create(
                fileLocation.getRoot(),
                metadata,
                FileUrls.toFileUrl(localFileLocation.getFile()));

        uheUrl.validate();

        try {
            final DevicePatch typedPreset = DevicePatch.create(uheUrl);
            typedPreset.setModified(false);
            typedPreset.setReadOnly(false);

            return typedPreset;
        } catch (final PatchCreationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static DevicePatch loadVstPreset(
            final FileLocation fileLocation, final LocalFileLocation localFileLocation,
            final BaseHeader file) throws IOException {
        final int deviceId = file.getDeviceId();

        // VST2 presets and banks identify their plug-in by an int id; when the lookup returns two
        // plug-ins, the one at index 0 is used.
        final List<Vst2PluginMetadata> metadata = UndoRegistry.vst2().find(deviceId);
        if (!metadata.isEmpty()) {
            final Vst2Url model = Vst2Url.create(
                    fileLocation.getRoot(),
                    metadata.get(0),
                    FileUrls.toFileUrl(localFileLocation.getFile())
            );

            model.validate();

            try {
                final DevicePatch typedPreset = DevicePatch.create(model);
                typedPreset.setModified(false);
                typedPreset.setReadOnly(false);

                return typedPreset;
            } catch (final PatchCreationException e) {
                throw new IllegalStateException(e);
            }
        } else {
            throw new IOException("No plugin found for this VST preset or bank file");
        }
    }
}
