/*
 * Holds a clip, a device and a track selection plus three integers, each set on its own by its
 * setter; of these, only the three selections can be read back.
 */
package unnamed;

/**
 * Scene binding, as its callers use it.
 */
public class SceneBinding {
    private ClipSelection clipSelection;
    private DeviceSelection deviceSelection;
    private TrackSelection trackSelection;
    private int flag;
    private int index;
    private int indexAlt;


    /**
     * Null until setClipSelection is called, since no field here has a default value.
     */
    public ClipSelection getClipSelection() {
        return clipSelection;
    }

    public DeviceSelection getDeviceSelection() {
        return deviceSelection;
    }

    public TrackSelection getTrackSelection() {
        return trackSelection;
    }

    /**
     * Replaces the selection with no check, so passing null clears it and the getter returns null.
     */
    public void setClipSelection(ClipSelection object) {
        this.clipSelection = object;
    }

    public void setDeviceSelection(DeviceSelection object) {
        this.deviceSelection = object;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setFlag(int value) {
        this.flag = value;
    }

    public void setIndex(int value) {
        this.index = value;
    }

    public void setIndexAlt(int value) {
        this.indexAlt = value;
    }

    public void setTrackSelection(TrackSelection object) {
        this.trackSelection = object;
    }
}
