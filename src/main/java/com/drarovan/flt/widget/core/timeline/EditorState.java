package com.drarovan.flt.widget.core.timeline;

import unnamed.ComponentNode;

/**
 * Timeline widget level below which the editor-side timeline objects derive.
 */
public abstract class EditorState extends ComponentNode {

    protected EditorState() {
    }
}
