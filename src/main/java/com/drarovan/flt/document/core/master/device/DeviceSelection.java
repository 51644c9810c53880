package com.drarovan.flt.document.core.master.device;

/**
 * The selection of a device chain.
 */
public interface DeviceSelection {

    /** The selected device, or null. */
    ChainDevice getSelectedDevice();

    /** The editor state of the selected device, or null when none is selected. */
    default Object getEditorState() {
        final ChainDevice device = getSelectedDevice();
        return device != null ? device.getEditorState() : null;
    }
}
