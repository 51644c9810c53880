package com.drarovan.flt.app;

/**
 * Access to the running application from views that are not handed it.
 */
public final class App {
    private App() {
    }

    public static FloatMainApplication getInstance() {
        return FloatMainApplication.getInstance5();
    }

    public static FloatMainApplication get() {
        return getInstance();
    }
}
