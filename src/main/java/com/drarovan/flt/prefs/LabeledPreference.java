package com.drarovan.flt.prefs;

import unnamed.ItemLabel;

/**
 * A preference that labels itself when it is listed as an item.
 */
public interface LabeledPreference {
    ItemLabel getLabel();
}
