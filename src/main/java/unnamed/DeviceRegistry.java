package unnamed;

import com.drarovan.flt.device.DeviceReference;
import com.drarovan.flt.device.DeviceType;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceInfo;
import com.drarovan.flt.document.core.master.device.DeviceInstance;
import com.drarovan.flt.document.core.master.device.DeviceNotFoundException;
import com.drarovan.flt.document.file.DeviceContentsDocument;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;
import com.drarovan.base.serial.SerializationException;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Finds the files of devices as the application gives them (its own devices below its resource
 * location, by the paths the core device registry lists), and loads devices from them as device
 * documents.
 */
public final class DeviceRegistry {

    private static final Object DEFAULT_EDITOR_STATE = new Object();

    private DeviceRegistry() {
    }

    /**
     * The file of the device with the id, as the application finds it (built-in devices below its
     * resource location, others through the package manager's device index); without an
     * application that gives device files, none is found.
     */
    public static File findDeviceFile(UUID id) throws DeviceNotFoundException {
        final Object application = AppContext.current();
        if (!(application instanceof DeviceFileProvider)) {
            throw new DeviceNotFoundException(new DeviceReference(id, 0));
        }
        return ((DeviceFileProvider) application).getDeviceFile(id);
    }

    /** The file of the type's device, or null when none is known. */
    public static File getDeviceFile(DeviceType type) {
        try {
            return findDeviceFile(type.getId());
        } catch (DeviceNotFoundException e) {
            return null;
        }
    }

    /** What the library knows of the type's device: its id, name and preset path. */
    public static DeviceInfo getDeviceInfo(DeviceType type) {
        final Object path = CoreDeviceRegistry.devicePaths.get(type.getId());
        final String fileName = path == null ? type.getId().toString() : new File(path.toString()).getName();
        final int dot = fileName.lastIndexOf('.');
        return new DeviceInfo(type.getId(), dot > 0 ? fileName.substring(0, dot) : fileName,
            path == null ? null : path.toString());
    }

    /** A short form of the device's type id: its first eight hexadecimal digits. */
    public static Object shortIdOf(ChainDevice device) {
        final DeviceType type = device.getDeviceType();
        return type == null ? null : type.getId().toString().substring(0, 8);
    }

    /** The editor state devices start with; a device still in it was never edited. */
    public static Object getDefaultEditorState() {
        return DEFAULT_EDITOR_STATE;
    }

    /**
     * The device of the id, read from its device file.
     */
    public static DeviceInstance loadDevice(UUID id) throws IOException, SerializationException, DeviceNotFoundException {
        return DeviceContentsDocument.getInstance().readDevice(findDeviceFile(id));
    }
}
