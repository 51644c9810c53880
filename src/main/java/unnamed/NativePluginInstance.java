package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

import com.drarovan.flt.document.core.master.device.DeviceDescriptor;
/**
 * A plug-in of a format the application loads itself, seen through the handle the loader gives it:
 * opened, queried and closed through the loader.
 */
public abstract class NativePluginInstance {

    protected final LibraryLocationIndex locationIndex;
    protected final NativeMemoryBlock memoryBlock;
    protected final boolean oldNamingScheme;
    protected long handle;
    private boolean open;

    protected NativePluginInstance(LibraryLocationIndex locationIndex, NativeMemoryBlock memoryBlock, boolean oldNamingScheme) {
        this.locationIndex = locationIndex;
        this.memoryBlock = memoryBlock;
        this.oldNamingScheme = oldNamingScheme;
    }

    public abstract PluginFormat getFormat();

    public abstract int getSlotIndex();

    protected abstract void onOpen() throws PluginException;

    protected abstract void onClose() throws PluginException;

    public abstract int getIndex();

    public abstract FolderCopy createParameter(String name, int index);

    public abstract DeviceDescriptor getDescriptor();

    protected abstract DeviceView buildView(DeviceRack rack, String id, String name);

    public final void open() throws PluginException {
        if (!open) {
            onOpen();
            open = true;
        }
    }

    public final void close() throws PluginException {
        if (open) {
            onClose();
            open = false;
        }
    }

    public boolean isOpen() {
        return open;
    }
}
