package com.drarovan.flt.app;

import unnamed.ChainSlots;

/**
 * The application's chain context: the chain of slots (the active project) that the application
 * works on. A switch of track lists resets it before the active project is replaced and refreshes
 * it from the application afterwards.
 */
public final class ChainContext {

    private static ChainSlots active;

    private ChainContext() {
    }

    /** Forgets the active chain while it is being replaced. */
    public static void reset() {
        active = null;
    }

    /** Reads the active chain again from the running application. */
    public static void refresh() {
        final StudioApplication application = StudioApplication.getInstance();
        active = application != null ? application.getActiveProject() : null;
    }
}
