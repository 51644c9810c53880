/*
 * Turns a fixed length mode into a localized label: true selects the on key, and any other value
 * selects the off key.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.AppContext;
import unnamed.LabelProvider;
import unnamed.LabelValue;
import unnamed.StringLabel;

/**
 * Labels the two fixed length modes: on (true) and off (false).
 */
public class ModeLabelProvider implements LabelProvider {
    private final FixedLengthInspectorPanel panel;

    public ModeLabelProvider(FixedLengthInspectorPanel panel) {
        this.panel = panel;
    }

    @Override
    public LabelValue getLabel(Object item) {
        // Null or non-Boolean items therefore read as off and build
        // inspector.actions.fixed_length.mode.off.label.
        return new StringLabel(AppContext.localize("inspector.actions.fixed_length.mode."
                + (Boolean.TRUE.equals(item) ? "on" : "off") + ".label"));
    }
}
