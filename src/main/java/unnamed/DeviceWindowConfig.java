package unnamed;

/**
 * Where a device's editor window opens: the index of the document component it was placed in
 * (-1 while it has none) and whether the device belongs to the default track.
 */
public class DeviceWindowConfig {

    private int index = -1;
    private boolean defaultTrack;

    /** The index of the document component the editor opens in, or -1 for none. */
    public int getIndex() {
        return index;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public boolean isDefaultTrack() {
        return defaultTrack;
    }

}
