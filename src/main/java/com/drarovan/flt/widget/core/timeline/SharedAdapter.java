/*
 * A cell widget type that also implements five interfaces, adding only its shared instance.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.CellWidget;
import unnamed.OptionsSource;

/**
 * Type of the timeline delegates' shared adapters.
 */
public class SharedAdapter extends CellWidget implements ItemDefaults, SettingsSource, MetricsSource, ThemeSource, OptionsSource {

    public static final SharedAdapter INSTANCE = new SharedAdapter("shared_adapter", 0);

    /**
     * Protected, so subclasses can pass their own name and id.
     */
    protected SharedAdapter(String name, int id) {
        super(name, id);
    }
}
