package com.drarovan.flt.prefs;

import java.util.HashMap;
import java.util.Map;

/**
 * The values of one attribute a controller keeps per track, by track id.
 */
public class AttributeMap {

    private final String name;
    private final Map<String, TrackAttribute> attributes = new HashMap<>();

    public static AttributeMap create(String name) {
        return new AttributeMap(name);
    }

    protected AttributeMap(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The attribute of the track, made on first use. */
    public TrackAttribute get(String trackUuid) {
        return attributes.computeIfAbsent(trackUuid, TrackAttribute::new);
    }
}
