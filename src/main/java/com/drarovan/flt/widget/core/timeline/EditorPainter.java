package com.drarovan.flt.widget.core.timeline;

import unnamed.EditorModel;

/**
 * Timeline widget that paints.
 */
public abstract class EditorPainter extends EditorModel {

    protected EditorPainter() {
    }
}
