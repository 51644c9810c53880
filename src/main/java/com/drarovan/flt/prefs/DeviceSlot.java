package com.drarovan.flt.prefs;

import java.util.List;

/**
 * A device profile's slot in the preferences, with its note inputs.
 */
public interface DeviceSlot {

    int getNoteInputCount();

    NoteInput getNoteInput(int index);

    List getNoteInputs();
}
