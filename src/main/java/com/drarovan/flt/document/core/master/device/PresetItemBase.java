package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.ChangeRecorder;

import unnamed.BaseObject;

/**
 * An item that remembers the preset it was made from; a change of it is recorded like any other
 * change of the item.
 */
public abstract class PresetItemBase extends BaseObject {

    private String preset;

    protected PresetItemBase() {
    }

    protected void applyPreset(String preset) {
        this.preset = preset;
    }

    public String getPreset() {
        return preset;
    }

    /** Records that the preset of the item changed. */
    protected void notifyUpdated() {
        final ChangeRecorder recorder = ChangeRecorder.find(this);
        if (recorder != null) {
            recorder.recordChange("preset", preset);
        }
    }
}
