package unnamed;

import com.drarovan.flt.prefs.ProfileDevice;

/**
 * A control surface the application knows of, with the settings profile that belongs to it.
 */
public abstract class ControlSurfaceBase {

    /** The stored settings of this control surface, or null when none match it. */
    public abstract ProfileDevice getControlSurfaceSettings();
}
