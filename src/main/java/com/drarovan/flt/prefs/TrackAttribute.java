package com.drarovan.flt.prefs;

/**
 * A value a controller keeps for one track, known by the track's id.
 */
public class TrackAttribute {

    private final String trackUuid;
    private Object value;

    public TrackAttribute(String trackUuid) {
        this.trackUuid = trackUuid;
    }

    public String getTrackUuid() {
        return trackUuid;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
