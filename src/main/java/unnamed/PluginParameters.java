package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

/**
 * The parameters of a plug-in the application loads itself, as browser entries: one entry per
 * parameter the host reports, named after it and knowing the plug-in's handle, the host's id for
 * the parameter and the host's information block.
 */
public final class PluginParameters {

    private PluginParameters() {
    }

    /** The entry of one parameter of the plug-in with the handle. */
    public static FolderCopy create(final String name, final long handle, final int parameterId, final NativeMemoryBlock hostInfo) {
        final Entry entry = new Entry(handle, parameterId, hostInfo);
        entry.setName(name);
        entry.finishSetup();
        return entry;
    }

    /** A parameter of a plug-in as a browser entry. */
    static final class Entry extends FolderCopy {
        private final long handle;
        private final int parameterId;
        private final NativeMemoryBlock hostInfo;

        Entry(final long handle, final int parameterId, final NativeMemoryBlock hostInfo) {
            this.handle = handle;
            this.parameterId = parameterId;
            this.hostInfo = hostInfo;
        }
    }
}
