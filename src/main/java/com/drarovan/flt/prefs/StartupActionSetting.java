/*
 * Holds one StartupAction and calls fireValueChanged only when setValue receives a different
 * value.
 */
package com.drarovan.flt.prefs;

import unnamed.AbstractSetting;

/**
 * The startup action chosen in the preferences: a settable, observable value.
 */
public class StartupActionSetting extends AbstractSetting {
    private StartupAction action;

    public StartupActionSetting(final StartupAction action) {
        this.action = action;
    }

    @Override
    public StartupAction getValue() {
        return action;
    }

    @Override
    public void setValue(final Object value) {
        // Enum constants are singletons, so identity tells a real change; the cast throws before
        // the field changes for a non-StartupAction.
        if (value != action) {
            final Object old = action;
            action = (StartupAction) value;
            fireValueChanged(this, value, old);
        }
    }
}
