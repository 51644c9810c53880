package com.drarovan.flt.app;

import unnamed.*;

/**
 * Application, as its callers use it.
 */
public class Application {

    public Application() {
    }

    public static Application getInstance() {
        return new Application();
    }
}
