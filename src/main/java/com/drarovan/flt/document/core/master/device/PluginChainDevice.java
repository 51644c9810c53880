package com.drarovan.flt.document.core.master.device;

import unnamed.PluginUiState;
import unnamed.Track2;

/**
 * The node of a device chain that a plug-in device sits in.
 */
public interface PluginChainDevice {

    void setAcceptsNotes(boolean acceptsNotes);

    void setNoteOutputMode(Object mode);

    void setHasAudioInput(boolean hasInput);

    void setHasAudioOutput(boolean hasOutput);

    Object getDeviceSlot();

    void refreshPrograms();

    Object getAudioOutput();

    boolean hasSecondaryOutput();

    Object getSecondaryOutput();

    Track2 getTrack();

    PluginUiState getUiState();
}
