package com.drarovan.flt.app;

import unnamed.Drs;
import unnamed.ValueCell;

/**
 * The task the application works on now, or null; listeners hear each change.
 */
public class CurrentTaskValue extends ValueCell implements Drs {

    public CurrentTaskValue(StudioApplication application) {
        super(null);
    }
}
