/*
 * Keeps the names, tags, flag and states of one answer, and counts its presets as the number of
 * states it holds.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.Collections;
import java.util.List;

import unnamed.BaseObject;

/**
 * Metadata read from a plug-in host's answer: a primary and secondary name, tags, a flag and the
 * persistent states of the devices described.
 */
public class MetadataRecord extends BaseObject implements PresetLocation {

    private final String primaryName;
    private final String secondaryName;
    private final String[] tags;
    private final boolean flag;
    private final List states;

    protected MetadataRecord(String primaryName, String secondaryName, String[] tags, boolean flag, List states) {
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        // The array is cloned here and again in getTags, so neither the caller's array nor a
        // returned one can change the stored tags. A null array throws here.
        this.tags = tags.clone();
        this.flag = flag;
        // Wraps rather than copies, so later changes to the caller's list show through, and
        // getPresetCount follows them. A null list throws here.
        this.states = Collections.unmodifiableList(states);
    }

    public static MetadataRecord create(String primaryName, String secondaryName, String[] tags, boolean flag, List states) {
        return new MetadataRecord(primaryName, secondaryName, tags, flag, states);
    }

    public String getPrimaryName() {
        return primaryName;
    }

    public String getSecondaryName() {
        return secondaryName;
    }

    public String[] getTags() {
        return tags.clone();
    }

    public boolean getFlag() {
        return flag;
    }

    public List getStates() {
        return states;
    }

    /** One preset a state. */
    @Override
    public int getPresetCount() {
        return states.size();
    }
}
