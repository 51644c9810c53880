package com.drarovan.ramona.core;

/**
 * A set of flags of a track, such as its state or its selection.
 */
public interface Flags
{

    /** Sets the flag value (such as the code of the chosen timecode rate). */
    void setFlag(int flag);

    int getFlag();

    /** The selected entry as a device model (the editor's channel selection), or null. */
    unnamed.DeviceModel2 getEntry();
}
