package unnamed;

import com.drarovan.flt.prefs.ProfileDevice;

/**
 * A control surface the application knows of, with the settings profile that belongs to it. It
 * is posted to the application thread as an event to open its settings there.
 */
public abstract class ControlSurfaceBase extends Event {

    /** The stored settings of this control surface, or null when none match it. */
    public abstract ProfileDevice getControlSurfaceSettings();
}
