package com.drarovan.flt.widget.core.timeline;

import unnamed.BooleanSetting2;
import unnamed.LaneSettings;
import unnamed.ToggleButton;

/**
 * The toggle that switches snapping of the lanes to semitones. Its visibility can be bound.
 */
public class SnapToggle extends ToggleButton {
    private final BooleanSetting2 visibility = new BooleanSetting2(true);

    public static SnapToggle create(final LaneSettings settings) {
        final SnapToggle toggle = new SnapToggle(settings.getSnapToSemitones());
        toggle.setIcon("snap_settings/snap_vertical.svg");
        return toggle;
    }

    protected SnapToggle(final BooleanSetting2 snap) {
        super((unnamed.BooleanValue) snap);
        visibility.addListener(event -> setVisible(visibility.getBoolValue()));
    }

    public void setAlignX(final float alignment) {
        setAlignmentX(alignment);
    }

    public void setAlignY(final float alignment) {
        setVerticalAlignment(alignment);
    }

    /** Whether the toggle is shown. */
    public BooleanSetting2 visibility() {
        return visibility;
    }
}
