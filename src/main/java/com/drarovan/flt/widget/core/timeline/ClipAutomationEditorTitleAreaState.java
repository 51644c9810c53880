package com.drarovan.flt.widget.core.timeline;

/**
 * The state of the title area of a clip automation editor.
 */
public class ClipAutomationEditorTitleAreaState {
}
