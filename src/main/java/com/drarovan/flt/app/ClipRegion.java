package com.drarovan.flt.app;

import com.drarovan.windowing_system.Display;

import unnamed.Clipboard;
import unnamed.DisplayHost;
import unnamed.ImageLoader;

/**
 * The studio's state on one display: the display host of the application, with the clipboard of
 * that display.
 */
public class ClipRegion extends DisplayHost {

    private final Clipboard clipboard;
    private final ImageLoader imageLoader;

    public ClipRegion(StudioApplication application, Display display) {
        super(application, display);
        this.clipboard = new Clipboard(display);
        // Built from the same resources and graphics as the display host's own loader.
        this.imageLoader = new ImageLoader(application.getResourceLoader(), display.getGraphics());
        this.currentLayout = new unnamed.ScreenLayout(display);
    }

    /** The loader of images for this display. */
    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** The slot layout the windows on this display are placed in: the display's screens. */
    private final unnamed.SlotLayout currentLayout;

    public unnamed.SlotLayout getCurrentLayout() {
        return currentLayout;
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
