package com.drarovan.flt.document.core.master.device;

import unnamed.Preset;
import unnamed.PresetRef;

/**
 * Something drawn for a preset: the context it is bound to, the reference it was made from and
 * the preset found for it. It is in a valid state once initialized with a context.
 */
public class Drawable {

    private PresetContext context;
    private PresetRef presetRef;
    private Preset preset;
    private boolean initialized;

    protected Drawable() {
    }

    protected void init(final PresetContext context, final PresetRef presetRef) {
        this.context = context;
        this.presetRef = presetRef;
    }

    /** Forgets the preset found so far. */
    protected void reset() {
        preset = null;
    }

    protected void setPreset(final Preset preset) {
        this.preset = preset;
    }

    protected void initialize() {
        initialized = true;
    }

    public boolean getState() {
        return initialized && context != null;
    }
}
