package com.drarovan.flt.document.core.master.device;

import unnamed.CurveType;
import unnamed.LevelParameter;
import unnamed.NumericUnit;

/**
 * The default ranges of device parameters.
 */
public final class ParameterDefaults {
    public static final ParameterDefaults DEFAULT = new ParameterDefaults();

    private ParameterDefaults() {
    }

    /** The range 0 to 1, default 0, linear, shown in percent. */
    public LevelParameter normalizedRange() {
        return LevelParameter.create(0.0, 1.0, 0.0, CurveType.LINEAR, NumericUnit.PERCENT);
    }
}
