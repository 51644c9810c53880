package com.drarovan.flt.widget.core.timeline;

/**
 * Type of the tool handlers of a timeline editor.
 */
public interface ToolHandler {
}
