package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;
import unnamed.DisplaySettings;
import unnamed.Owner;

/**
 * The state of a chain selector: its display settings and the indexed value atom that picks the
 * chain.
 */
public class ChainSelectorState extends Owner {

    private static ChainSelectorState defaultState;

    DisplaySettings displaySettings;
    IndexedAtom indexedValue;

    public ChainSelectorState() {
    }

    /** The state that holds the relations of a chain selector, made on first use. */
    public static ChainSelectorState getDefault() {
        if (defaultState == null)
            defaultState = new ChainSelectorState();
        return defaultState;
    }

    /** The handle of the display settings property. */
    public Group displaySettingsType() {
        return (Group) (Object) ChainSelectorType.INSTANCE.displaySettingsType();
    }

    public Group getDisplaySettings() {
        return (Group) (Object) displaySettings;
    }

    /** The localized display settings; the state keeps none apart from its own. */
    public Group getLocalized() {
        return getDisplaySettings();
    }

    public Group getIndexedValue() {
        return (Group) (Object) indexedValue;
    }
}
