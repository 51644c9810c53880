/*
 * An abstract layer of the editor hierarchy that adds no members to EditorSurface.
 */
package com.drarovan.flt.widget.core.timeline;


/**
 * Layered timeline widget.
 */
public abstract class EditorLayer extends com.drarovan.flt.widget.core.timeline.EditorSurface {

    protected EditorLayer() {
    }
}
