/*
 * Keeps a device's name and its own copy of its integer values, both set by initParams;
 * finishConstruction marks the device constructed before finishCreation runs.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A device with a name and integer parameter values.
 */
public abstract class ParamDeviceBase extends Group {

    private String name;
    private int[] values;
    private boolean constructed;

    protected ParamDeviceBase() {
    }

    protected void initParams(final String name, final int[] values) {
        this.name = name;
        this.values = values.clone();
    }

    protected void finishConstruction() {
        constructed = true;
        finishCreation();
    }

    public boolean isConstructed() {
        return constructed;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a copy, so changes to the array a caller gets leave the device's values unchanged.
     * initParams must have run first.
     */
    public int[] getValues() {
        return values.clone();
    }
}
