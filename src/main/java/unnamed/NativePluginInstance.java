package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

/**
 * A plug-in of a format the application loads itself, seen through the handle the loader gives it:
 * opened, queried and closed through the loader. Stand-in for the native plug-in host's queries
 * (see below): no plug-in host runs here, so no plug-in is reported loaded.
 */
public abstract class NativePluginInstance implements InstanceBase {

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

    // Queries of the native plug-in host. Stand-in: no native plug-in host runs here, so an opened
    // instance reports slot 0, no id and empty vendor, category and version texts; the location and
    // host info are what the loader handed this instance.

    private boolean connected;

    /** The slot index the host reports for the opened plug-in (stand-in: 0). */
    protected int queryIndex() {
        connected = true;
        return 0;
    }

    /** Ends the connection to the host. */
    protected void disconnect() {
        connected = false;
    }

    /** Lets go of the plug-in's native handle. */
    protected void release() {
        assert !connected;
        handle = 0L;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Where the plug-in was found. */
    public LibraryLocationIndex getLocation() {
        return locationIndex;
    }

    /** The host's information block for this instance. */
    public NativeMemoryBlock getHostInfo() {
        return memoryBlock;
    }

    /** The plug-in's id as the host reports it (stand-in: none). */
    public String getId() {
        return null;
    }

    public String getVendor() {
        return "";
    }

    public String getCategory() {
        return "";
    }

    public String getVersion() {
        return "";
    }

    /** The name of the device the plug-in makes (stand-in: none reported). */
    public String getDeviceName() {
        return "";
    }

    /** The parameters the host reports for the opened plug-in (stand-in: none are reported). */
    private final java.util.List<HostParameter> parameters = new java.util.ArrayList<>();

    /** The parameter at the index, as the host reports it. */
    public HostParameter getParameterInfo(int index) {
        return parameters.get(index);
    }

    /** The host's id of the parameter at the index. */
    public int getParameterId(int index) {
        return parameters.get(index).id;
    }

    /** A parameter of the plug-in as the host reports it: its name and the host's id for it. */
    public static final class HostParameter {
        private final String name;
        private final int id;

        public HostParameter(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }
    }
}
