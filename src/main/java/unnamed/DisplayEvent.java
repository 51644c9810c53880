package unnamed;

import com.drarovan.windowing_system.Display;

/**
 * An event raised by a display: input, a change of its layout, or a transfer of data.
 */
public abstract class DisplayEvent extends Event {

    /** The display that raised the event. */
    public abstract Display getDisplay();
}
