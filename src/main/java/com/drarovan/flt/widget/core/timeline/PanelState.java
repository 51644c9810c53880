package com.drarovan.flt.widget.core.timeline;

/**
 * Type of the panel states of a timeline editor.
 */
public interface PanelState {
}
