package com.drarovan.flt.app;

import unnamed.*;

/**
 * Application document, as its callers use it.
 */
public class ApplicationDocument {
    private Object session;


    public Object getSession() {
        return session;
    }
}
