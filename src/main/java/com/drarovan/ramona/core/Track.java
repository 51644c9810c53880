package com.drarovan.ramona.core;

import unnamed.*;

/**
 * Track, as its callers use it.
 */
public class Track {
    private String contextName;
    private Object name;


    public String getContextName() {
        return contextName;
    }

    public Object getName() {
        return name;
    }
}
