package com.drarovan.flt.app;

import com.drarovan.windowing_system.Display;

import unnamed.Clipboard;
import unnamed.DisplayHost;

/**
 * The studio's state on one display: the display host of the application, with the clipboard of
 * that display.
 */
public class ClipRegion extends DisplayHost {

    private final Clipboard clipboard;

    public ClipRegion(StudioApplication application, Display display) {
        super(application, display);
        this.clipboard = new Clipboard(display);
    }

    /** The clipboard of this display. */
    public Clipboard gcm() {
        return clipboard;
    }

    /** The application's primary window: the first of its windows; null while it has none. */
    public unnamed.MainWindow getPrimaryWindow() {
        return FloatMainApplication.getInstance5().getFirstDocument();
    }
}
