package com.drarovan.flt.app;

import unnamed.fMe;

/**
 * Names the control surface whose script crashed, for the crash report.
 */
public class ControlSurfaceCrashContext implements fMe {

    private final String controlSurface;

    public ControlSurfaceCrashContext(String controlSurface) {
        this.controlSurface = controlSurface;
    }

    @Override
    public String toString() {
        return "Control surface: " + controlSurface;
    }
}
