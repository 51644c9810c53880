package com.drarovan.flt.app;

/**
 * The running application under its short name: the same instance as StudioApplication.
 */
public final class Application {

    private Application() {
    }

    public static StudioApplication getInstance() {
        return StudioApplication.getInstance();
    }
}
