package com.drarovan.flt.prefs;

import unnamed.DriverParameter;
import unnamed.SlotBinding;

/**
 * A parameter of a controller's driver as its settings keep it: the parameter, and the one the
 * running driver was last bound to.
 */
public class ParameterSlot {

    private DriverParameter parameter;
    private DriverParameter bound;
    private int index;
    private boolean disposed;

    public static ParameterSlot create(DriverParameter parameter) {
        return new ParameterSlot(parameter);
    }

    protected ParameterSlot(DriverParameter parameter) {
        this.parameter = parameter;
    }

    public DriverParameter getParameter() {
        return parameter;
    }

    public void setParameter(DriverParameter parameter) {
        this.parameter = parameter;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** The binding the driver gets for this slot. */
    public SlotBinding createBinding() {
        bound = parameter;
        return new SlotBinding(parameter, index);
    }

    /** True when the parameter changed since the driver was bound to it. */
    public boolean update() {
        return bound != parameter;
    }

    public void dispose() {
        disposed = true;
        parameter = null;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
