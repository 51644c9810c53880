package unnamed;

/**
 * Marker interface that adds no members to Plugin.
 */
public interface CodeGenPlugin extends Plugin
{
    /** The number of devices in the chain list. */
    int size();

    NestedDeviceChain getItemAt(int index);

    boolean holds(NestedDeviceChain item);

    boolean holds(TrackContainer device);

    <T> T findAncestor(Class<T> type);

    /** Inserts the devices saved in the files at index. */
    void insertFiles(java.util.List<String> files, int index, Completion completion);

    /** Pastes the layers at index (after what is there when append is set). */
    void pasteLayers(java.util.List layers, int index, boolean append, Completion completion);

    /** Pastes devices at the index, moving them from where they are when move is set. */
    void pasteDevices(java.util.List devices, int index, boolean move, Completion completion);
}
