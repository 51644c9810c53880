package com.drarovan.flt.prefs;

import unnamed.bUN;

/**
 * The preferences of the studio application, as the application drives them.
 */
public interface DzQ {

    bUN fxt();

    void Z(boolean flag);

    /** Called when the application's window is no longer active. */
    void sdK();

    /** The panel that shows the devices; it is refreshed when a device changes. */
    Panel GHg();

    /** A panel of the preferences. */
    interface Panel {

        /** Shows the current state again. */
        void CSN();
    }
}
